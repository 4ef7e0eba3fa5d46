/*
 * Adapts a downloaded file to an on-demand item on an empty feed, reporting an empty URL instead
 * of null.
 */
package downloads

import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup

class DownloadItem(private val downloadFileUrl: String?,
                   val downloadsFeature: Startup.Station.Feature) :
    ODItem(
        Startup.Station.Feed(),
        downloadsFeature
    ) {
    override fun getDownloadFileUrl() = downloadFileUrl ?: ""
}
