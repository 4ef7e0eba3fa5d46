/*
 * Declares thirteen station-related operations for an implementer to supply; the interface holds
 * no state or logic, and some methods receive their helper, such as PhoneActions or ShareSender,
 * per call.
 */
package app.hero.diff

import action.model.ImageTitleInfo
import app.share2.PhoneActions
import app.share2.ShareSender
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import app.download.DownloadRequest2

interface StationActions {
    fun textStation(phoneActions: PhoneActions)
    fun whatsAppStation()
    fun emailStation(shareSender: ShareSender)
    fun callStation(phoneActions: PhoneActions)
    fun recordMessageForStation()
    fun share()
    fun heroMoreOptions(it: ImageTitleInfo, slide: Startup.Station.Feature.HeroSlide?)
    fun startDownload(dr: DownloadRequest2)
    fun showOnDemandPageFor(odItem: ODItem)
    fun showScheduleShowPageFor(stationId: Int, content: Int)
    /**
     * videoUrl, title and imageUrl are all nullable here, unlike url in openWebLink.
     */
    fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, isSkippable: Boolean)
    fun openWebLink(url: String, title: String?)
    fun showInExternalBrowser(url: String)
}
