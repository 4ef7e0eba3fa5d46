package com.renvolia.templateapp.viewmodel.adapter.search

import action.model.ActionItem
import action.model.ImageTitleInfo
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import disposable.Disposable
import app.share2.PhoneActions
import app.share2.ShareSender
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.adapter.search.SearchCallback

/**
 * View Model for SearchView
 */
class SearchVM(var style: Styles.Style,
               var strings: Languages.Language.Strings,
               var primaryColor: PrimaryColor)
    : ViewHolderViewModel<SearchVM.SearchView2>(), SearchCallback {

    var theme: Startup.LayoutType? = null
    var feature: SearchRepo.SearchFeature? = null

    var seeMoreVisible = MutableLiveData(false)
    var headerVisible = MutableLiveData(false)

    private var disposer: Disposable? = null

    override fun acquire(disposer: Disposable) {
        this.disposer = disposer
    }

    /**
     * Stores the layout and feature, then refreshes the header flags from the current result
     * counts.
     */
    fun init(layout: Startup.LayoutType, feature: SearchRepo.SearchFeature) {
        this.feature = feature
        this.theme = layout

        updateHeader()
    }

    /** Show the header when there are results and "see more" when there are more than three */
    fun updateHeader() {
        // Before init has set a feature this does nothing, and both flags keep their last values.
        val feature = feature ?: return
        // Counts are read from SearchRepo on each call, so calling this again after the repo
        // changes refreshes both flags. "See more" appears only from four results up: with exactly
        // three, the header shows but the link stays hidden.
        seeMoreVisible.value = SearchRepo.getItemCountForFeature(feature) > 3
        headerVisible.value = SearchRepo.getItemCountForFeature(feature) > 0
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // On the main thread the reset is set at once. Elsewhere postValue queues it, so this runs
        // safely off the main thread, and a value set before that post is handled can be overwritten by it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            seeMoreVisible.value = false
            headerVisible.value = false
        } else {
            seeMoreVisible.postValue(false)
            headerVisible.postValue(false)
        }
        // The disposer from acquire is disposed once and cleared, so a later clear does not
        // dispose it a second time.
        disposer?.dispose()
        disposer = null
    }

    /** Handle a station being selected */
    override fun onStationSelected(station: Startup.Station, providers: TransitionPairsProvider?) {
        getView()?.onStationSelected(station, providers)
    }

    /** Handle a news item being selected */
    override fun onNewsItemSelected(item: NewsItem) {
        getView()?.onNewsItemSelected(item)
    }

    /** Handle an on demand item being selected */
    override fun onODItemSelected(odItem: ODItem) {
        getView()?.onODItemSelected(odItem)
    }

    /** Handle a youTube item being selected */
    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        getView()?.onYouTubeItemSelected(youTubeItem)
    }

    /** Handle an on demand channel being selected */
    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        getView()?.onODChannelSelected(channel, feature)
    }

    /** Toggle the player play state */
    override fun onPlaybackToggle() {
        getView()?.onPlaybackToggle()
    }

    /** Share a track */
    override fun shareTrack(track: TrackType) {
        getView()?.shareTrack(track)
    }

    /** Show the selected item in the external browser */
    override fun showInExternalBrowser(url: String) {
        getView()?.showInExternalBrowser(url)
    }

    /** Call a telephone number */
    override fun call(telephone: PhoneActions) {
        getView()?.call(telephone)
    }

    /** Send a text message to a telephone number */
    override fun text(telephone: PhoneActions) {
        getView()?.text(telephone)
    }

    /** Send an email */
    override fun email(email: ShareSender) {
        getView()?.email(email)
    }

    /** Display bottom action sheet */
    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        getView()?.displayBottomActionSheet(metadata, actions)
    }

    fun seeMore() {

        // The chosen feature is stored on SearchRepo before the view is told, so whatever the view
        // opens can read it back.
        SearchRepo.seeAllFeature = feature

        val firstFeature = feature?.features?.firstOrNull()

        firstFeature?.let {
            getView()?.seeMore(it)
        }

        // A STATIONS feature with no sub-features still opens "see more", passing null. Any other
        // feature with no sub-features opens nothing.
        if (feature == SearchRepo.SearchFeature.STATIONS && feature?.features?.isEmpty() == true) {
            getView()?.seeMore(null)
        }
    }

    interface SearchView2 : ViewHolderViewModel.ViewBinder {
        fun seeMore(feature: Startup.Station.Feature?)
        fun onStationSelected(station: Startup.Station, providers: TransitionPairsProvider?)
        fun onNewsItemSelected(item: NewsItem)
        fun onODItemSelected(odItem: ODItem)
        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
        fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature)
        fun onPlaybackToggle()
        fun shareTrack(track: TrackType)
        fun showInExternalBrowser(url: String)
        fun call(telephone: PhoneActions)
        fun text(telephone: PhoneActions)
        fun email(email: ShareSender)
        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
        override fun bindData(owner: ViewModel)
        fun bindData(vm: SearchVM) {}

    }

}
