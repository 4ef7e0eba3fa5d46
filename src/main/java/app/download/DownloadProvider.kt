package app.download

import android.net.Uri

/**
 * provides downloads.
 */
interface DownloadProvider {

    /** add a download listener */
    fun addDownloadListener(downloadListener: DownloadEventListener)

    /** remove a download listener */
    fun removeDownloadListener(downloadListener: DownloadEventListener)

    /** start downloading [request] to [uri], with [urlTransformer] available for the download URL */
    fun startDownload(request: DownloadRequest2, uri: Uri?, urlTransformer: UrlTransformer?)

    /** cancel the download of [request] */
    fun cancelDownload(request: DownloadRequest2)

    /** download provider is being torn down */
    fun clearDown()
}
