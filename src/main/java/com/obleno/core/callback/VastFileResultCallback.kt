/*
 * Saves a fetched VAST container's XML, when present, against the local file URI. It then starts a
 * download with a DownloadCompleteCallback that stores the location and reports the result. A null
 * container reports a fetch failure to the optional caller.
 */
package com.obleno.core.callback

import android.net.Uri
import app.podcast.OblenoPodcastManager
import ad.vast.model.VastContainer

class VastFileResultCallback(
    val vastUri: Uri,
    val mediaUri: Uri,
    val localFile: Uri,
    val manager: OblenoPodcastManager,
    val callback: ((Boolean, Exception?) -> Unit)?
) : (VastContainer?) -> Unit {

    override fun invoke(container: VastContainer?) {
        container?.let {
            it.xmlString?.let { xml ->
                manager.saveVastFile(xml, localFile)
            }
            manager.adDownloadManager?.let { downloadManager ->
                downloadManager.startDownloadFile(
                    vastUri,
                    mediaUri,
                    localFile,
                    DownloadCompleteCallback(manager, localFile, callback)
                )
                // Keeps the outer let non-null when a download manager exists. With no download
                // manager the chain yields null, and the caller receives the same failure as for a
                // null container.
                Unit
            }
        } ?: callback?.invoke(false, Exception("Could not fetch VAST information"))
    }
}
