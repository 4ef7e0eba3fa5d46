/*
 * Removes the stored location for the remote URI from preferences. It then installs the setup,
 * even a null one, as the ad-break manager and plays the local file, in that order.
 */
package com.obleno.core.callback

import podcast.AdDownloadSetup
import android.net.Uri
import app.podcast.OblenoPodcastManager

class RemoveLocationAndPlayCallback(
    val manager: OblenoPodcastManager,
    val uri: Uri,
    val localFile: Uri
) : (AdDownloadSetup?) -> Unit {

    override fun invoke(adDownloadSetup: AdDownloadSetup?) {
        manager.removeLocationFromPreference(uri)
        manager.adBreakManager = adDownloadSetup
        manager.internalPlay(localFile, false)
    }
}
