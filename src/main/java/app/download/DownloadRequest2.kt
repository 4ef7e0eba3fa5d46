package app.download

import android.net.Uri
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import feed2.HeaderBuilder

/**
 * data required to start a download.
 */
class DownloadRequest2 internal constructor(
    /** text used in the notification */
    val notificationMessageText: String? = null,
    /** the text used as a permission rational */
    val permissionRationalText: PermissionRationalText = PermissionRationalText("", "", ""),
    val content: Downloadable,
    val headerBuilder: HeaderBuilder? = null
) {
    /**
     * latest download progress, written after construction.
     */
    var progress = 0f

    /**
     * null until the download's content URI is set.
     */
    private var downloadedContentUri: Uri? = null

    val uriForDownloadedContent: Uri?
        get() = downloadedContentUri

    /**
     * the URI can be set more than once; the last value wins.
     */
    fun setUriForDownloadedContent(uriForContent: Uri) {
        downloadedContentUri = uriForContent
    }
}
