/*
 * Installs the given setup, even a null one, as the manager's ad-break manager. It then plays the
 * local file without checking the setup.
 */
package com.obleno.core.callback

import podcast.AdDownloadSetup
import android.net.Uri
import app.podcast.OblenoPodcastManager

class PlayLocalFileCallback(val manager: OblenoPodcastManager, val localFile: Uri) : (AdDownloadSetup?) -> Unit {

    override fun invoke(adDownloadSetup: AdDownloadSetup?) {
        manager.adBreakManager = adDownloadSetup
        manager.internalPlay(localFile, false)
    }
}
