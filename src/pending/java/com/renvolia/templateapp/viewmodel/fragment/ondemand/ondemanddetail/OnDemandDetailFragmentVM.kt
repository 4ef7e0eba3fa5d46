package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail

import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.ViewModel
import app.download2.DownloadViewModel.DownloadStarter
import app.playback.play
import app.share2.ShareContent
import app.theme.PrimaryColor
import app.util.time.toDate
import app.util.time.toDateAsString
import app.viewmodel.ViewHolderViewModel
import app.viewmodel.ViewHolderViewModel.ViewBinder
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM
import app.download.DownloadRequest2
import images.StationDefaultImage
import java.util.concurrent.TimeUnit
import player.core.MediaService

class OnDemandDetailFragmentVM : ViewHolderViewModel<OnDemandDetailFragmentVM.OnDemandDetailView>() {

    companion object {
        // Constants used for formatting string values
        const val DATE_AND_DURATION_FORMAT = "%s | %s"
        const val DURATION_FORMAT = "%dm %ds"
    }

    val odItemVM: ODItemVM by ChildAIMViewModelLazy(this, ODItemVM::class)

    private var downloadHandler: ActionSheetDownloadHandler? = null

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    var dateAndDuration: String? = null

    lateinit var odItem: ODItem

    lateinit var player: PlayerController

    /**
     * The handler is built once from the first item passed in and then reused for later calls.
     */
    private fun getOrCreateDownloadHandler(odItem: ODItem): ActionSheetDownloadHandler {
        return downloadHandler ?: ActionSheetDownloadHandler(odItem).also { downloadHandler = it }
    }

    private fun getActions(odItem: ODItem): List<ActionItem> =
        mutableListOf<ActionItem>().apply {
            add(
                ActionItem(
                    DrawableIds.home_button_share_android,
                    strings.podcasts_menu_option_share ?: "",
                    OptionType.SHARE
                ) { shareODItem(odItem) })
            // Play Option
            if (!isCurrentService(odItem) || Player.playbackState.shouldShowPlayAction()) {
                add(ActionItem(
                    DrawableIds.aim_player_controls_play,
                    strings.podcasts_menu_option_play ?: "",
                    OptionType.PLAY
                ) {
                    // A one-item queue, so the start position is always 0.
                    val playbackList = listOf(odItem)
                    val startPosition = playbackList.indexOf(odItem)
                    play(playbackList, startPosition)
                })
            }
            // Download Option
            add(getOrCreateDownloadHandler(odItem).getDownloadAction())
        }

    /**
     * Whole minutes, then the leftover seconds, e.g. 125000 ms gives "2m 5s".
     */
    private fun formatDuration(duration: Long): String =
        DURATION_FORMAT.format(
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))

    private fun isCurrentService(service: MediaService): Boolean = odItemVM.isCurrentService(service)

    private fun showBottomActionSheet(odItem: ODItem) {
        view?.run {
            // Stays null when either the feature id or the current station id is missing.
            val placeholderImage = odItem.feature.id?.let {
                TemplateAppCore.currentStation?.stationId?.let { it1 -> StationDefaultImage(it1, it ).resourceId }
            }
            displayBottomActionSheet(
                ImageTitleInfo(
                    imageUrl = odItem.imageUrl,
                    errorImageUrl = odItem.feed.thumbnailImageUrl,
                    errorImageRes = placeholderImage,
                    title = odItem.title ?: "",
                    subTitle = odItem.publishDate?.toDate()?.toDateAsString(format = "d MMM yyyy") ?: "")
                ,
                getActions(odItem)
            )
        }
    }

    private fun shareODItem(item: ODItem) {
        val storeUrl = TemplateAppCore.playStoreUrl
        generateOdDynamicLink(item) {
            // Falls back from the generated link to the RSS link, then the store URL, then an
            // empty string.
            val url = if (it != null) {
                it
            } else {
                item.rssItem?.link ?: storeUrl ?: ""
            }
            // The link is produced by a callback, so the view may already be gone and the share is
            // then skipped.
            view?.run {
                share(
                    shareOnDemand(
                        strings.share_podcast_text ?: "",
                        item.title,
                        TemplateAppCore.currentStation?.name,
                        TemplateAppCore.currentStationTwitterHandle ,
                        url
                    )
                )
            }
        }
    }

    fun onMoreOptionSelected() {
        showBottomActionSheet(odItem)
    }

    /**
     * The page is announced first, then the item and its child view model are set up before the
     * duration text is built from its publish date.
     */
    fun init(pageIndexer: PageIndexer?, odItem: ODItem) {
        pageIndexer?.setPageAndNotifyListeners(Page.ON_DEMAND_DETAIL, odItem.feature, odItem.feed)

        this.odItem = odItem
        odItemVM.init(Startup.LayoutType.THEME_ONE, odItem, listOf(odItem))
        // A null or non-positive duration shows the publish date alone; e.g. 125000 ms gives
        // "<date> | 2m 5s".
        dateAndDuration = odItem.theDuration?.let {
            if (it > 0)
                DATE_AND_DURATION_FORMAT.format(odItemVM.publishDate, formatDuration(it))
            else
                odItemVM.publishDate
        } ?: odItemVM.publishDate

        // Downloads are started through the view only when it can start them; otherwise the
        // child's starter is left as it was.
        if (view is DownloadStarter)
            odItemVM.downloadableItemVM.setView(view as DownloadStarter)

        // Binding is the last step, so the view sees the finished dateAndDuration.
        view?.bindData(this)
    }

    inner class ActionSheetDownloadHandler(val odItem: ODItem) {

        fun getDownloadAction() : ActionItem =

            when {
                DownloadManager.isContentDownloaded(odItem) -> ActionItem(
                    DrawableIds.aim_actionsheet_delete_layered,
                    strings.podcasts_menu_option_download_delete ?: "",
                    OptionType.DELETE_DOWNLOAD
                ) {
                    odItemVM.downloadableItemVM.downloadOrDelete()
                }

                DownloadManager.isRequested(odItem) -> ActionItem(
                    DrawableIds.ic_download_cancel_black_24dp,
                    strings.podcasts_menu_option_download_cancel ?: "",
                    OptionType.CANCEL_DOWNLOAD
                ) {
                    odItemVM.downloadableItemVM.downloadOrDelete()
                }
                else -> ActionItem(
                    DrawableIds.aim_actionsheet_download_layered,
                    strings.podcasts_menu_option_download_start ?: "",
                    OptionType.START_DOWNLOAD
                ) {
                    odItemVM.downloadableItemVM.downloadOrDelete()
                }
            }
    }

    /**
     * Extends DownloadStarter, so the implementing view can be handed to the download child view
     * model in init.
     */
    interface OnDemandDetailView : ViewBinder, DownloadStarter {
        override fun bindData(viewModel: ViewModel)
        fun displayBottomActionSheet(info: ImageTitleInfo, actions: List<ActionItem>)
        fun share(shareContent: ShareContent)
        override fun startDownload(request: DownloadRequest2)
    }
}
