/*
 * Holds the state a YouTube detail pager view binds to. init resolves the feature and feed from
 * their ids, takes one snapshot of the sorted items for the feed, defaults the start index to 0
 * and then asks any attached view to bind. The view hands a Disposable back through
 * youTubeDetailCallback, and onViewCleared disposes it.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager

import app.viewmodel.ViewHolderViewModel

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.view.view.YouTubeDisposableRegistrar

import disposable.Disposable

class YouTubeDetailPagerFragmentVM : ViewHolderViewModel<YouTubeDetailPagerFragmentVM.DetailView>() {

    interface DetailView : ViewHolderViewModel.ViewBinder

    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var ytItems: List<YouTubeItem>? = null
    var startIdx: Int? = null

    private var disposer: Disposable? = null
    /**
     * Stores the most recently acquired Disposable so onViewCleared can dispose it; each call
     * overwrites the previous reference.
     */
    val youTubeDetailCallback = object : YouTubeDisposableRegistrar {
        override fun acquire(disposer: Disposable) {
            this@YouTubeDetailPagerFragmentVM.disposer = disposer
        }
    }

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {
        this.startIdx = startIdx ?: 0
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        // Feed resolves only when both the feature and feedId are non-null, so a feedId with an
        // unknown feature leaves feed null.
        feed = feature?.let { feedId?.let { feature?.getFeedById(it) } }
        // Reads the LiveData's current value once, so later repo updates do not reach ytItems; it
        // stays null when the repo has nothing for feedId.
        ytItems = feedId?.let { YouTubeFeedRepo.getSortedYouTubeItemsFor(it)?.value }

        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }
}
