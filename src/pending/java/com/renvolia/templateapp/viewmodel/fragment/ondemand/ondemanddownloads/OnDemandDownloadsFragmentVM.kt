package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads

import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.ViewModel
import app.share2.ShareContent
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.OdItemsCallback
import disposable.Disposable
import app.download.DownloadRequest2
import downloads.DownloadsRepository

/**
 * View model for the downloads page, showing items already held by DownloadsRepository rather than
 * fetching a feed.
 */
class OnDemandDownloadsFragmentVM : ViewHolderViewModel<OnDemandDownloadsFragmentVM.OnDemandDownloadsView>() {

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    var feature: Startup.Station.Feature? = null
    private var pageIndexer: PageIndexer? = null

    private var disposable: Disposable? = null

    var odItems = LiveDataHolder<List<ODItem>>()

    interface OnDemandDownloadsView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
        fun share(shareContent: ShareContent)

    }

    /**
     * The feature is built locally as DOWNLOADS with THEME_ONE layout, since this page is not tied
     * to a station feature id.
     */
    fun init(pageIndex: PageIndexer?) {
        feature = Startup.Station.Feature().apply {
            type = Startup.FeatureType.DOWNLOADS
            layout = Startup.LayoutType.THEME_ONE
        }

        pageIndexer = pageIndex

        // Takes the repository list as it stands at init, so the page reflects downloads present
        // when it was opened.
        odItems.data = DownloadsRepository.downloadedItems
        // Feature and feed are passed as null because the downloads page has no station feed of
        // its own.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_DOWNLOADS, null, null)
        view?.bindData(this)
    }

    var odItemListCallback = object : OdItemsCallback {
        override fun startDownload(downloadRequest: DownloadRequest2) {
            //already downloaded items
        }

        override fun onOdItemSelected(odItem: ODItem) {
            pageIndexer?.showPageFor(
                page = PageIndexer.Page.ON_DEMAND_DETAIL,
                feature = odItem.feature,
                content = odItem
            )
        }

        override fun shareODItem(item: ODItem) {
            val url = TemplateAppCore.playStoreUrl

            // The share URL falls back in order: dynamic link, the item's RSS link, the Play Store
            // URL, then an empty string, so share is always called with a non-null URL.
            generateOdDynamicLink(item) { dynamicLink ->
                view?.share(
                    shareOnDemand(
                        strings.share_podcast_text ?: "",
                        item.title,
                        TemplateAppCore.currentStation?.name,
                        TemplateAppCore.currentStationTwitterHandle,
                        dynamicLink
                            ?: item.rssItem?.link
                            ?: url
                            ?: ""
                    )
                )
            }
        }

        // Only the most recent disposer is kept; a later acquire replaces the earlier reference
        // without disposing it.
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

    }


    /**
     * Disposes the held subscription when the view goes away, and nulls it so a second clear does
     * nothing.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    public override fun onCleared() = super.onCleared()

}
