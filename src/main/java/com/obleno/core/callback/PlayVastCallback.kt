/*
 * Installs a fetched VAST ad setup as the manager's ad-break manager, logs, and plays the original
 * URI. A null setup leaves the manager's current ad-break manager in place and starts no playback.
 */
package com.obleno.core.callback

import podcast.AdDownloadSetup
import android.net.Uri
import com.obleno.common.log.LogType
import logging.SdkLogger
import app.podcast.OblenoPodcastManager

class PlayVastCallback(val manager: OblenoPodcastManager, val uri: Uri) : (AdDownloadSetup?) -> Unit {

    override fun invoke(adDownloadSetup: AdDownloadSetup?) {
        adDownloadSetup?.let {
            manager.adBreakManager = it
            SdkLogger.log(LogType.d, "OblenoAdPodcastManager", "Play $uri VAST")
            manager.internalPlay(uri, false)
        }
    }
}
