/*
 * Inside manager.run, removes the stored location for the URI, installs the setup as the ad-break
 * manager even if it is null, and then plays the local file.
 */
package com.obleno.core.callback

import podcast.AdDownloadSetup
import android.net.Uri
import app.podcast.OblenoPodcastManager

class RemoveLocationAndPlayLocalFileCallback(
    val manager: OblenoPodcastManager,
    val uri: Uri,
    val localFile: Uri
) : (AdDownloadSetup?) -> Unit {

    override fun invoke(adDownloadSetup: AdDownloadSetup?) {
        manager.run {
            removeLocationFromPreference(uri)
            adBreakManager = adDownloadSetup
            internalPlay(localFile, false)
        }
    }
}
