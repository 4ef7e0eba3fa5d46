/*
 * Describes an item that can be downloaded. It gives the source URLs, title, description and a map
 * of extra values, which the EXTRA_ constants can key. It also holds settable URIs for the
 * downloaded file and image.
 */
package app.download

import android.net.Uri

import java.io.Serializable
import java.util.HashMap

interface Downloadable {

    companion object {
        const val EXTRA_MIME_TYPE = "mimeType"
        const val EXTRA_DURATION = "duration"
        const val EXTRA_GUID = "guid"
        const val EXTRA_HQ_STREAM_URL = "hq_stream_url"
        const val EXTRA_LQ_STREAM_URL = "lq_stream_url"
        const val EXTRA_IMAGE_URL = "image_url"
    }

    fun getDownloadFileUrl(): String?
    fun getDownloadTitle(): String?
    fun getDownloadDescription(): String?
    fun getDownloadImageUrl(): String?
    fun getContentSpecificExtras(): HashMap<String, Serializable?>?

    fun getDownloadFileUri(): Uri?
    fun setDownloadFileUri(uri: Uri?)
    fun getDownloadImageUri(): Uri?
    fun setDownloadImageUri(uri: Uri?)
}
