/*
 * Saves fetched VAST XML under the VAST URI and starts downloading the media into the local file.
 * It passes a VastParseCallback that carries the same XML on to parsing once the download ends.
 * Null XML reports a fetch failure to the optional caller.
 */
package com.obleno.core.callback

import android.net.Uri
import app.podcast.OblenoPodcastManager

class VastFetchCallback(
    val vastUri: Uri,
    val mediaUri: Uri,
    val localFile: Uri,
    val manager: OblenoPodcastManager,
    val callback: ((Boolean, Exception?) -> Unit)?
) : (String?) -> Unit {

    override fun invoke(vastXml: String?) {
        vastXml?.let { xml ->
            manager.saveVastFile(xml, vastUri)
            manager.adDownloadManager?.let { downloadManager ->
                downloadManager.startDownloadFile(
                    mediaUri,
                    localFile,
                    vastUri,
                    VastParseCallback(manager, vastUri, xml, callback)
                )
                // Ends the inner block with Unit, so an existing download manager keeps the outer
                // let non-null and skips the elvis branch. Without a download manager the let
                // yields null, and the caller also gets the fetch failure.
                Unit
            }
        } ?: callback?.invoke(false, Exception("Could not fetch VAST information"))
    }
}
