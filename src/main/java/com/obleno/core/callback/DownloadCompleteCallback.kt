/*
 * Saves the local file location to preferences, then reports the download flag to the optional
 * caller with no exception. The location is saved even when the flag is false.
 */
package com.obleno.core.callback

import android.net.Uri
import app.podcast.OblenoPodcastManager

class DownloadCompleteCallback(
    val manager: OblenoPodcastManager,
    val uri: Uri,
    val callback: ((Boolean, Exception?) -> Unit)?
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        manager.saveLocationToPreference(uri)
        callback?.invoke(success, null)
    }
}
