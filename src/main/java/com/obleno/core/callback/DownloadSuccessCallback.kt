/*
 * Sends the events for every ad at once when a setup is present. It then reports the download flag
 * captured at construction, not anything taken from the setup, to the optional caller.
 */
package com.obleno.core.callback

import podcast.AdDownloadSetup
import com.obleno.common.log.LogType
import logging.SdkLogger

class DownloadSuccessCallback(
    val callback: ((Boolean, Exception?) -> Unit)?,
    val success: Boolean
) : (AdDownloadSetup?) -> Unit {

    override fun invoke(adDownloadSetup: AdDownloadSetup?) {
        SdkLogger.log(LogType.i, "OblenoAdPodcastManager", "download successful. send all ad events at once")
        adDownloadSetup?.sendEventsForAllAds()
        callback?.invoke(success, null)
    }
}
