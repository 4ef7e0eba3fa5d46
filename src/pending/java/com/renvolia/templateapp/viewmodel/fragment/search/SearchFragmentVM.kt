package com.renvolia.templateapp.viewmodel.fragment.search

import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.share2.PhoneActions
import app.share2.ShareContent
import app.share2.ShareSender
import app.theme.PrimaryColor
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.mvvvm.view.SearchListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.SearchResultsCallback
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM
import disposable.Disposable
import kotlinx.coroutines.launch
import logging.Logger

class SearchFragmentVM : ViewHolderViewModel<SearchFragmentVM.SearchFragmentView>(), PageIndexer.PageChangeListener {

    private var pageIndexer: PageRouter? = null
    private var layoutType: Startup.LayoutType? = null
    var backgroundColor: String? = null
    var searchListDisposer: Disposable? = null
    var searchListFeatures: LiveDataHolder<List<SearchRepo.SearchFeature>>? = null
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val searchHint = MutableLiveData("")

    val emptySearchQuery = MutableLiveData(true)

    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)

    val searchListCallback = object : SearchResultsCallback {

        override fun acquire(disposer: Disposable) {
            // Only the latest disposer is kept; a second acquire replaces the first without
            // disposing it.
            searchListDisposer = disposer
        }

        override fun call(telephone: PhoneActions) {
            view?.call(telephone)
        }

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun email(email: ShareSender) {
            view?.email(email)
        }

        override fun onNewsItemSelected(item: NewsItem) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, item.feature, item.feed, item)
        }

        override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_SEARCH, feature, channel)
        }

        override fun onODItemSelected(odItem: ODItem) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_DETAIL, odItem.feature, content = odItem)
        }

        // Playback toggling only notifies the view; no page change is requested.
        override fun onPlaybackToggle() {
            view?.onNavigationOptionSelected()
        }

        override fun onScroll() {
            view?.onScroll()
        }

        override fun onStationSelected(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider?) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(PageIndexer.Page.STATION_CHANGE, null, null, station.stationId, transitionPairsProvider)
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(PageIndexer.Page.YOU_TUBE_ITEM_DETAIL, youTubeItem.feature, youTubeItem.feed, youTubeItem)
        }

        override fun seeMore(feature: Startup.Station.Feature) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_SEARCH, feature)
        }

        override fun shareTrack(track: TrackType) {
            // A missing share text or store URL becomes an empty string rather than null before
            // being passed on.
            val playStoreUrl = TemplateAppCore.playStoreUrl
            view?.share(com.renvolia.templateapp.utils.shareTrack(strings.share_track_text
                    ?: "", track.title, track.artist, TemplateAppCore.currentStation?.name,
                    TemplateAppCore.currentStationTwitterHandle, playStoreUrl
                    ?: ""))
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun text(telephone: PhoneActions) {
            view?.text(telephone)
        }

    }

    var searchListener = object : SearchListener {

        // A null text is ignored entirely, leaving emptySearchQuery and the results unchanged; an
        // empty string still starts a search and marks the query empty.
        override fun onQueryTextChange(newText: String?): Boolean {
            Logger.i(this, "Searching for $newText")
            newText?.let {
                emptySearchQuery.value = it.isEmpty()
                // Each change launches a separate search in viewModelScope; earlier launches are
                // not cancelled here, and all of them stop when the view model is cleared.
                viewModelScope.launch { SearchRepo.startSearch(it) }
            }
            return true
        }

        // Returning false leaves submit handling to the default behaviour, since searching already
        // happens on every text change.
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }
    }

    /**
     * style must be assigned before this runs, because the background colour is read from it here;
     * the view is bound only after the colour is set.
     */
    fun init(layoutType: Startup.LayoutType?, pageIndexer: PageRouter, queryText: String?) {
        this.layoutType = layoutType
        val searchFeature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SEARCH).firstOrNull()
        this.pageIndexer = pageIndexer
        pageIndexer.addPageChangeListener(this)
        // Registering as a listener first means this notify also reaches onPageChanged, so the
        // toolbar title is set from the search feature during init.
        pageIndexer.setPageAndNotifyListeners(PageIndexer.Page.SEARCH, searchFeature)

        // Light styles on THEME_TWO and THEME_THREE use the card background; every other case,
        // including a null layout type and all non-light styles, uses the primary background.
        backgroundColor = if (style.type == Styles.StyleType.LIGHT) {
            when (layoutType) {
                Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE -> style.cardThemeBackgroundColor
                else -> style.primaryBackgroundColor
            }
        } else style.primaryBackgroundColor

        view?.bindData(this)
        searchListFeatures = LiveDataHolder()
        searchListFeatures?.data = SearchRepo.searchFeatures

        // The hint stays null when there is no current station or no search feature for it.
        searchHint.value = TemplateAppCore.currentStation?.getFeatureByType(Startup.FeatureType.SEARCH)?.firstOrNull()?.title

        // A query passed in at init is searched at once, so a restored or preset query fills
        // results without waiting for a text change.
        queryText?.let { query ->
            emptySearchQuery.value = query.isEmpty()
            viewModelScope.launch { SearchRepo.startSearch(query) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Results are cleared only when the view model itself is destroyed, not when the view goes
        // away, so a recreated view sees the same results.
        SearchRepo.clearSearchResults()
        pageIndexer?.removePageChangeListener(this)
    }

    /**
     * Every page change sets the toolbar title, which becomes null when the feature is null.
     */
    override fun onPageChanged(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        tbViewVM.setTitle(feature?.title)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The disposer handed over by the results view is disposed and dropped with the view, so a
        // later view starts with no stale disposer.
        searchListDisposer?.dispose()
        searchListDisposer = null
    }

    interface SearchFragmentView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun call(telephone: PhoneActions)
        fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>)
        fun email(email: ShareSender)
        fun onNavigationOptionSelected()
        fun onScroll()
        fun share(shareContent: ShareContent?)
        fun showInExternalBrowser(url: String)
        fun text(telephone: PhoneActions)
    }
}
