package com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.mvvvm.view.SearchListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import com.renvolia.templateapp.utils.PageIndexer.Page.*
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM
import images.StationHeaderLogoImage

/**
 * Toolbar state for the home screen; every visibility and title value is recomputed from the page
 * passed to onPageChanged, so nothing carries over between pages except the downloads button
 * state.
 */
class HomeToolbarViewVM: ViewHolderViewModel<HomeToolbarViewVM.HomeToolbarView>(), PageIndexer.PageChangeListener {

    private var currentPage: PageIndexer.Page? = null
    var stationLogoUrl: String? = null
    var stationLogoResId: Int? = null
    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)
    val showStationLogo = MutableLiveData<Boolean>()
    val showTitle = MutableLiveData<Boolean>()
    val searchHint = MutableLiveData("")
    val showSearch = MutableLiveData(false)
    private var pageIndexer: PageRouter? = null
    private var loggedInObs: MutableLiveData<Boolean>? = null
    /**
     * ToolbarVM Callbacks
     */
    var toolbarVMCallback: ToolbarViewVM.ToolbarViewCallbacks? = object : ToolbarViewVM.ToolbarViewCallbacks {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onDownloadsSelected() {
            pageIndexer?.pageIndex?.showOnDemandDownloadsPage()
        }

        override fun onSendRecordingSelected() {
            view?.onSendRecordingSelected()
        }

        override fun onSwitchToLiveSelected() {
            view?.onSwitchToLiveSelected()
        }
    }
    val elevateToolbar = MutableLiveData<Boolean>()

    /**
     * Show station logo based on the page we are on!
     */
    private fun updateToolbarForPage(page: Page, feature : Feature?, feed: Station.Feed?) {

        // toolbar elevation
        elevateToolbar.value = when (page) {
            Page.NEWS_FEEDS, Page.SCHEDULE, Page.HOME2PAGER, Page.ON_DEMAND_DETAIL -> false
            else -> true
        }

        // logo and search bar
        showStationLogo.value = (page == Page.HOME || page == Page.HOME2 || page == Page.HOME2PAGER)
        showTitle.value = (page != Page.HOME && page != Page.HOME2 && page != Page.HOME2PAGER)
        // Search needs both a home page and at least one SEARCH feature flagged showOnHome.
        showSearch.value = hasSearchOnHome() && (page == Page.HOME || page == Page.HOME2 || page == Page.HOME2PAGER)
        // Null when the station has no SEARCH feature, which leaves the hint empty in the view.
        searchHint.value = TemplateAppCore.currentStation?.getFeatureByType(Startup.FeatureType.SEARCH)?.firstOrNull()?.title

        // title
        when (page) {
            ON_DEMAND_CHANNELS -> {
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
                feature?.let { tbViewVM.setTitle(it.title) }
            }
            ON_DEMAND -> {
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
                // A "see all" from search overrides the feature title with a fixed heading.
                if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND_EPISODE) {
                    tbViewVM.setTitle("Podcast Episodes")
                } else {
                    tbViewVM.setTitle(feed?.title ?: feature?.title)
                }
            }
            NEWS_FEEDS -> {
                if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.RSS)
                    tbViewVM.setTitle("News")
                else
                    tbViewVM.setTitle(feature?.title)
            }
            // The detail page always offers downloads, unlike the list pages that ask
            // shouldShowDownloadOptions.
            ON_DEMAND_DETAIL -> {
                tbViewVM.showDownloadsActionButton(true)
                // The feed title wins; the feature title is used only when the feed or its title
                // is null, and if both are missing the previous title stays.
                feed?.title?.let { tbViewVM.setTitle(it) } ?: run {
                    feature?.title?.let { tbViewVM.setTitle(it) }
                }
            }
            SETTINGS -> tbViewVM.setTitle(LanguagesFeedRepo.strings.settings_page_title)
            ALARM -> tbViewVM.setTitle(LanguagesFeedRepo.strings.alarm_page_title)
            RECORD_MESSAGE -> tbViewVM.setTitle(LanguagesFeedRepo.strings.record_page_title)
            else -> {
                feature?.let { tbViewVM.setTitle(it.title) }
                // Clears a downloads button left over from an on-demand page.
                tbViewVM.showDownloadsActionButton(false)
            }
        }
    }

    /**
     * Call once per view model; a second call adds the listener and the observer again.
     */
    fun init(homePageIndexer : PageRouter = PageRouter) {
        // The child toolbar must have its callbacks before init so its setup can reach
        // initMediaRouter.
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(null)
        // Header logo of the current station
        stationLogoUrl = TemplateAppCore.currentStationHeaderLogo
        stationLogoResId =  TemplateAppCore.currentStation?.stationId?.let { StationHeaderLogoImage(it).resourceId }
        pageIndexer = homePageIndexer
        pageIndexer?.addPageChangeListener(this)
        // The observer is held forever and removed in onCleared, so the same LiveData instance is
        // kept to unregister from it.
        loggedInObs = DelegatingLoginRepo.loggedInObs
        loggedInObs?.observeForever(loggedInObserver)
        view?.bindData(this)
    }

    /**
     * Both registrations made in init are undone here; without this the router and the login
     * LiveData would keep this view model alive.
     */
    override fun onCleared() {
        super.onCleared()
        pageIndexer?.removePageChangeListener(this)
        loggedInObs?.removeObserver(loggedInObserver)
    }

    override fun onPageChanged(page: Page, feature : Feature?, feed: Station.Feed?) {
        currentPage = page
        updateToolbarForPage(page, feature, feed)
    }

    private fun hasSearchOnHome(): Boolean {
        return TemplateAppCore.currentStation?.getFeatureByType(Startup.FeatureType.SEARCH)?.any { it.showOnHome } ?: false
    }

    /**
     * Login changes can alter shouldShowDownloadOptions, so the downloads button is refreshed only
     * while an on-demand list page is showing; other pages keep whatever they set.
     */
    private val loggedInObserver : Observer<Boolean> = Observer {
         when(pageIndexer?.currentPage) {
            ON_DEMAND, ON_DEMAND_CHANNELS -> tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
            else -> { } // no op
         }
    }

    interface HomeToolbarView: ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun initMediaRouter()
        fun onSearchQueryUpdated(query : String)
        fun onBackPressed()
        fun bindData(vm: HomeToolbarViewVM) { }

        fun onSendRecordingSelected()
        fun onSwitchToLiveSelected()
    }

    var searchListener = object : SearchListener {
        // Returning false leaves submit handling to the search view's default behaviour.
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Empty or null text is not forwarded, so clearing the field sends no query; the
            // change is still reported as handled.
            if (newText?.length?:0 > 0) view?.onSearchQueryUpdated(newText!!)
            return true
        }
    }

}
