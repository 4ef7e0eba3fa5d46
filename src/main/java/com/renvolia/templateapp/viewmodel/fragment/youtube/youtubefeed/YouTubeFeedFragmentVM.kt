/*
 * Backs a YouTube feed list view. init fills feature, feed and the item LiveData, either from
 * search results when the see-all feature is YouTube or from the current station's feed repo. It
 * then registers the feed page with the PageIndexer and binds the view. Pull-to-refresh restarts
 * the feed fetch using the stored station, feature and feed ids, and item selection opens the
 * detail page through the same indexer. onViewCleared disposes the view's Disposable and drops the
 * refresh listener, which only the next init restores.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed

import androidx.lifecycle.MutableLiveData

import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel

import com.renvolia.framework.mvvvm.view.RefreshListener
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.YouTubeItemActionCallback

import disposable.Disposable

/**
 * YouTube Feed ViewModel
 */
class YouTubeFeedFragmentVM : ViewHolderViewModel<YouTubeFeedFragmentVM.FeedView>() {

    interface FeedView : ViewHolderViewModel.ViewBinder

    private var disposer: Disposable? = null

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null
    private var indexer: PageIndexer? = null

    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var ytItems: LiveDataHolder<List<YouTubeItem>> = LiveDataHolder()

    /**
     * Selection does nothing until init has supplied a PageIndexer; acquire keeps the Disposable
     * for onViewCleared.
     */
    var callback: YouTubeItemActionCallback? = object : YouTubeItemActionCallback {
        override fun acquire(disposer: Disposable) {
            this@YouTubeFeedFragmentVM.disposer = disposer
        }

        override fun onYouTubeItemSelected(item: YouTubeItem) {
            indexer?.showPageFor(PageIndexer.Page.YOU_TUBE_ITEM_DETAIL, feature, feed, item)
        }
    }

    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    private val feedRefreshListener: RefreshListener = object : RefreshListener {
        override fun onRefresh() {
            // Local copies let the null checks smart-cast the mutable fields; if any id is
            // missing, no fetch starts and isRefreshing is left unchanged.
            val stationId = stationId
            val featureId = featureId
            val feedId = feedId
            if (stationId != null && featureId != null && feedId != null) {
                TemplateAppCore.startYouTubeFeed(stationId, featureId, feedId) {
                    isRefreshing.value = false
                }
            }
        }
    }

    var refreshListener: RefreshListener? = feedRefreshListener

    fun init(featureId: String?, feedId: String?, pageIndexer: PageIndexer?) {
        stationId = TemplateAppCore.currentStation?.stationId
        this.featureId = featureId
        this.feedId = feedId
        // Search path: feature and feed come from the first search result, so an empty result
        // gives nulls and an empty list wrapped in a LiveData that is not tied to the repo.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.YOUTUBE) {
            feature = SearchRepo.getYoutubeList().firstOrNull()?.feature
            feed = SearchRepo.getYoutubeList().firstOrNull()?.feed
            ytItems.data = MutableLiveData<List<YouTubeItem>>(SearchRepo.getYoutubeList().toMutableList())
        } else {
            feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
            feed = feature?.let { feedId?.let { feature?.getFeedById(it) } }
            // Falls back to an empty MutableLiveData whose value is null when feedId is null or
            // the repo has no list for it.
            ytItems.data = feedId?.let { YouTubeFeedRepo.getSortedYouTubeItemsFor(it) } ?: MutableLiveData()
        }
        indexer = pageIndexer
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.YOU_TUBE_FEEDS, feature, feed)

        // Reattaches the listener that onViewCleared nulls, so a recreated view needs init again
        // before refresh works.
        refreshListener = feedRefreshListener
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
        refreshListener = null
    }
}
