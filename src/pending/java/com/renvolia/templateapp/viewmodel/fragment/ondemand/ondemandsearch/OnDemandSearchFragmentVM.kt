package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch

import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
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

/**
 * View model for on-demand search results; the search is started from init and results arrive
 * asynchronously.
 */
class OnDemandSearchFragmentVM : ViewHolderViewModel<OnDemandSearchFragmentVM.OnDemandSearchView>() {

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var channel: Startup.Station.Feed? = null

    var numOfResults = MutableLiveData<String>()

    private var disposable: Disposable? = null

    var odItems = LiveDataHolder<List<ODItem>>(MutableLiveData())
    var loading = MutableLiveData<Boolean>()

    interface OnDemandSearchView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
        fun onOdItemSelected(odItem: ODItem)
        fun share(shareContent: ShareContent)
        fun startDownload(downloadRequest: DownloadRequest2)

    }

    /**
     * Sets loading before the call and clears it in the callback, so loading stays true until
     * results arrive. Returns the feed that startODSearch reports for the search.
     */
    private fun startSearch(
        searchTerm: String,
        featureId: String,
        stationId: String
    ): Startup.Station.Feed {
        loading.value = true
        return TemplateAppCore.startODSearch(stationId, featureId, searchTerm) { odItemsTemp ->
            odItems.data?.value = odItemsTemp?.toMutableList()
            // A null result counts as zero. One result uses the singular suffix, any other count
            // (including 0) uses the plural, e.g. 1 gives "1 <result suffix>", 3 gives "3 <results
            // suffix>".
            val count = odItemsTemp?.count() ?: 0
            numOfResults.value = if (count == 1) {
                "$count ${strings.rss_search_result_suffix}"
            } else {
                "$count ${strings.rss_search_results_suffix}"
            }
            loading.value = false
        }
    }

    fun init(
        searchTerm: String?,
        featureId: String?,
        pageIndex: PageIndexer?
    ) {
        query = searchTerm
        feature =
            featureId?.let { TemplateAppCore.getCurrentStationFeatureById(featureId) }

        // Shows a zero count before the search completes, so the label is never empty while
        // loading.
        numOfResults.value = "0 ${strings.rss_search_results_suffix}"

        // The search only starts when station id, feature id and search term are all non-null;
        // otherwise channel stays null and loading is never set.
        TemplateAppCore.currentStation?.stationId?.let { stationId ->
            featureId?.let { feature ->
                searchTerm?.let { query ->
                    channel = startSearch(
                        query,
                        feature,
                        stationId
                    )
                }
            }
        }

        // Runs straight after starting the search, so the page is announced before results come
        // back, with channel as returned by startSearch or null.
        pageIndex?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_SEARCH, feature, channel)
        view?.bindData(this)
    }


    var odItemListCallback = object : OdItemsCallback {
        override fun startDownload(downloadRequest: DownloadRequest2) {
            view?.startDownload(downloadRequest)
        }

        override fun onOdItemSelected(odItem: ODItem) {
            view?.onOdItemSelected(odItem)
        }

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun shareODItem(item: ODItem) {
            val url = TemplateAppCore.playStoreUrl

            // Same URL fallback order as elsewhere: dynamic link, RSS link, Play Store URL, then
            // an empty string.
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
    }

    public override fun onCleared() {
        super.onCleared()
    }

    /**
     * Releases the subscription taken through acquire, so the list stops delivering to a view that
     * no longer exists.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

}
