/*
 * Backs a news feed list. init records the ids, resolves the feature, the feed and a LiveData of
 * items, announces the NEWS_FEEDS page to the PageIndexer and binds the view. When SearchRepo's
 * see-all mode is RSS, everything comes from the RSS search results instead of the station.
 * Pull-to-refresh restarts the feed through TemplateAppCore and clears isRefreshing when the
 * core's callback fires. Selecting an item asks the PageIndexer for the detail page with the
 * current feature and feed. The disposable received by the callback lives until the view is
 * cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.mvvvm.view.RefreshListener
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.NewsItemSelectionCallback
import disposable.Disposable

class NewsFeedFragmentVM : ViewHolderViewModel<NewsFeedFragmentVM.NewsFeedView>() {

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null

    private var pageIndexer: PageIndexer? = null

    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    interface NewsFeedView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }

    var newsItems = LiveDataHolder<List<NewsItem>>()
    var isRefreshing = MutableLiveData<Boolean>()

    // ----------------------------------------------------------------
    // Callbacks
    // ----------------------------------------------------------------

    private var disposer: Disposable? = null

    private val newsRefreshListener: RefreshListener = object : RefreshListener {
        override fun onRefresh() {
            // Refresh does nothing until init has supplied a station, a feature id and a feed id.
            // In that case isRefreshing is not reset here.
            if (stationId == null || featureId == null || feedId == null) return
            TemplateAppCore.startNewsFeed(
                stationId!!,
                featureId!!,
                feedId!!
            ) { isRefreshing.value = false }
        }
    }

    var refreshListener: RefreshListener? = newsRefreshListener

    var newsItemListCallback: NewsItemSelectionCallback = object : NewsItemSelectionCallback {
        override fun onNewsItemSelected(item: NewsItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed, item)
        }

        override fun acquire(disposer: Disposable) {
            this@NewsFeedFragmentVM.disposer = disposer
        }
    }

    fun init(
        featureId: String?,
        feedId: String?,
        pageIndexer: PageIndexer?
    ) {

        stationId = TemplateAppCore.currentStation?.stationId
        this.featureId = featureId
        this.feedId = feedId

        val searchFeature = SearchRepo.seeAllFeature
        if (searchFeature == SearchRepo.SearchFeature.RSS) {
            // Feature and feed both come from the first RSS result. An empty result list leaves
            // both null, while the items become an empty copy.
            feature = SearchRepo.getRssList().firstOrNull()?.feature
            feed = SearchRepo.getRssList().firstOrNull()?.feed
            newsItems.data = MutableLiveData(SearchRepo.getRssList().toMutableList())
        } else {
            feature =
                if (featureId == null) null else TemplateAppCore.getCurrentStationFeatureById(
                    featureId
                )
            // The feed is looked up only when the feature resolved. For example, an unknown
            // feature id gives a null feature, and so a null feed.
            feed = if (feedId == null || feature == null) null else feature?.getFeedById(feedId)
            // Without a feed id the list binds to a fresh empty MutableLiveData, so newsItems.data
            // is non-null on both branches.
            newsItems.data = feedId?.let { NewsFeedRepo.getNewsItemsForFeed(it) } ?: MutableLiveData()
        }

        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_FEEDS, feature, feed)

        // Restored here because onViewCleared sets it to null, so an init after the view was
        // cleared wires refresh up again.
        refreshListener = newsRefreshListener
        getView()?.apply {
            bindData(this@NewsFeedFragmentVM)
        }

    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
        refreshListener = null
    }

}
