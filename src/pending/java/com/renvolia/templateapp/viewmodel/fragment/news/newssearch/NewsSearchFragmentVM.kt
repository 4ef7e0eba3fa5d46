package com.renvolia.templateapp.viewmodel.fragment.news.newssearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.NewsItemSelectionCallback
import disposable.Disposable

/**
 * View model for news search; strings must be set before init, because init and the result
 * callback both read it.
 */
class NewsSearchFragmentVM : ViewHolderViewModel<NewsSearchFragmentVM.NewsSearchView>() {

    private var pageIndexer: PageIndexer? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var numOfResults = MutableLiveData<String>()

    var newsItems = LiveDataHolder<List<NewsItem>>(MutableLiveData())

    var loading = MutableLiveData<Boolean>()

    interface NewsSearchView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }

    // ----------------------------------------------------------------
    // Disposable callbacks
    // ----------------------------------------------------------------

    private var disposer: Disposable? = null

    var newsItemListCallback: NewsItemSelectionCallback = object : NewsItemSelectionCallback {
        override fun onNewsItemSelected(item: NewsItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed, item)
        }

        override fun acquire(disposer: Disposable) {
            this@NewsSearchFragmentVM.disposer = disposer
        }
    }

    /**
     * Shows loading, starts the search and returns the feed that startNewsSearch gives back;
     * results are written asynchronously in the callback.
     */
    private fun startSearch(
        query: String,
        featureId: String,
        stationId: String
    ): Startup.Station.Feed? {
        loading.value = true
        return TemplateAppCore.startNewsSearch(
            stationId,
            featureId,
            query
        ) { result ->
            newsItems.data?.setValue(result?.toMutableList() ?: mutableListOf())
            val numOfResults = result?.size ?: 0
            // Exactly one result takes the singular suffix; zero and every other count take the
            // plural, e.g. "0" and "3" both use rss_search_results_suffix.
            this.numOfResults.value =
                if (numOfResults == 1) "$numOfResults ${strings.rss_search_result_suffix}"
                else "$numOfResults ${strings.rss_search_results_suffix}"
            loading.value = false
        }
    }

    fun init(
        query: String?,
        featureId: String?,
        pageIndexer: PageIndexer?
    ) {

        this.query = query
        feature = if (featureId != null) TemplateAppCore.getCurrentStationFeatureById(featureId) else null

        this.pageIndexer = pageIndexer
        // Shows a zero count before any search, and also when no search can start.
        numOfResults.value = "0 ${strings.rss_search_results_suffix}"
        val stationId = TemplateAppCore.currentStation?.stationId
        // No search runs without a station, a feature id and a query, so feed stays null.
        if (stationId != null && featureId != null && query != null) {
            feed = startSearch(
                query,
                featureId,
                stationId
            )
        }
        // Notified after the search has started, so listeners receive the feed it returned.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_SEARCH, feature, feed)

        getView()?.apply {
            bindData(this@NewsSearchFragmentVM)
        }

    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

}
