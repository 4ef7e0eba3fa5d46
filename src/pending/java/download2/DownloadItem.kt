/*
 * A mutable record of one download: source, MIME type, expected size, state and location.
 */
package download2

import android.net.Uri
import com.ad.core.podcast.DownloadState

class DownloadItem(var url: Uri, var mimeType: String, var expectedContentLength: Long, var state: DownloadState, var location: Uri)
