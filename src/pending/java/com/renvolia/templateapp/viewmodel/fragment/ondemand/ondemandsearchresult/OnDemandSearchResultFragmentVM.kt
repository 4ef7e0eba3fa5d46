package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult

import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
import disposable.Disposable
import app.share2.ShareContent
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.OdItemsCallback
import app.download.DownloadRequest2

/**
 * Shows the on-demand items held by SearchRepo; init must run after `view` is attached, because
 * bindData is only called there.
 */
class OnDemandSearchResultFragmentVM : ViewHolderViewModel<OnDemandSearchResultFragmentVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder {
        fun onOdItemSelected(odItem: ODItem?)
        fun startDownload(downloadRequest: DownloadRequest2)
        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
        fun share(content: ShareContent)
    }

    var feature: Startup.Station.Feature? = null
    var channel: Startup.Station.Feed? = null
    var odItems = LiveDataHolder<List<ODItem>>()
    private var stationId: String? = null
    private var indexer: PageIndexer? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    private var disposer: Disposable? = null

    /**
     * Bridges list item events to the current view; every call is dropped while no view is
     * attached.
     */
    var odItemListCallback = object : OdItemsCallback {
        override fun onOdItemSelected(odItem: ODItem) {
            this@OnDemandSearchResultFragmentVM.view?.onOdItemSelected(odItem)
        }

        override fun startDownload(downloadRequest: DownloadRequest2) {
            view?.startDownload(downloadRequest)
        }

        override fun displayBottomActionSheet(
            metadata: ImageTitleInfo,
            actions: List<ActionItem>
        ) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun shareODItem(item: ODItem) {
            val playStoreUrl = TemplateAppCore.playStoreUrl
            // The link is built asynchronously, so `view` is read again inside the callback and
            // the share is skipped if the view has gone by then.
            generateOdDynamicLink(item) { link ->
                view?.share(
                    shareOnDemand(
                        strings.share_podcast_text ?: "",
                        item.title,
                        TemplateAppCore.currentStation?.name,
                        TemplateAppCore.currentStationTwitterHandle,
                        // Without a dynamic link, fall back to the RSS link, then the store page
                        link ?: item.rssItem?.link ?: playStoreUrl ?: ""
                    )
                )
            }
        }

        // Only the most recently acquired disposer is kept, and it is disposed when the view is
        // cleared.
        override fun acquire(disposer: Disposable) {
            this@OnDemandSearchResultFragmentVM.disposer = disposer
        }
    }

    fun init(indexer: PageIndexer?) {
        stationId = TemplateAppCore.currentStation?.stationId
        this.indexer = indexer

        val onDemands = SearchRepo.getOnDemandList()

        // An empty result list leaves feature null, and the page indexer is then notified with a
        // null feature.
        feature = onDemands.firstOrNull()?.feature
        // Copies the current search results into a fresh list, so later changes to SearchRepo's
        // list are not reflected until init runs again.
        odItems.data = MutableLiveData(onDemands.toMutableList())

        indexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND, feature, channel)

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()

        indexer = null
    }

    /**
     * Disposing here ties the list's subscriptions to the view's lifetime rather than to the
     * ViewModel's.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        disposer?.dispose()
        disposer = null
    }
}
