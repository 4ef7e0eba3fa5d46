package com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.utils.OnDemandPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM
import viewmodel.AIMViewModel

class OnDemandToolbarViewVM : AIMViewModel<OnDemandToolbarViewVM.ViewCallbacks>(), PageIndexer.PageChangeListener {

    /** Strings */
    lateinit var strings: Languages.Language.Strings

    /** Toolbar view model */
    private val toolbarVMLazy = ChildAIMViewModelLazy(this, ToolbarViewVM::class)
    val tbViewVM: ToolbarViewVM by toolbarVMLazy

    /** Whether toolbar should show elevation shadow or not */
    val elevateToolbar = MutableLiveData<Boolean>()

    /** The Page Indexer needed for interacting with pager page changes */
    private var pageIndexer: OnDemandPageIndexer? = null

    /** Login is optional other than for downloads on this page - so need to know the state */
    private var loggedInObs: MutableLiveData<Boolean>? = null

    /** Initializes toolbar viewmodel and registers callback interface implementations specific to this screen */
    fun init(stationTitle: String?, onDemandPageIndexer: OnDemandPageIndexer) {
        // The callback is set before init so any callback raised while the toolbar initialises
        // already reaches this screen's handlers.
        tbViewVM.view = toolbarVMCallback

        tbViewVM.init(stationTitle)

        // listen out for on demand pager page changes
        this.pageIndexer = onDemandPageIndexer
        onDemandPageIndexer.addPageChangeListener(this@OnDemandToolbarViewVM)

        // track logged in state so the downloads button can be updated when it changes
        loggedInObs = DelegatingLoginRepo.loggedInObs
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it; calling init twice would register it again on the same LiveData.
        loggedInObs?.observeForever(loggedInObserver)

        // bind data
        view?.bindData(this@OnDemandToolbarViewVM)
    }

    /** When the view model is destroyed, we need to remove the page change listener we registered */
    override fun onCleared() {
        super.onCleared()
        // Both references are kept as fields so the same listener and observer instances can be
        // unregistered here; if init never ran they are null and nothing is removed.
        pageIndexer?.removePageChangeListener(this@OnDemandToolbarViewVM)
        loggedInObs?.removeObserver(loggedInObserver)
    }

    /**
     * Listens for state changes for whether the user is logged in or not and checks if
     * the downloads button should be shown on the current page
     *
     * @param loggedIn The new state
     */
    private val loggedInObserver = Observer<Boolean> { loggedIn ->
        when (pageIndexer?.currentPage) {
            // Only these two pages show a downloads button whose visibility depends on login
            // state, so a login change re-evaluates it only while one of them is current.
            PageIndexer.Page.ON_DEMAND_CHANNELS,
            PageIndexer.Page.ON_DEMAND -> {
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
            }
            else -> {
                // handled elsewhere
            }
        }
    }

    /**
     * Called by what ever implements the our [PageIndexer] when the pages position changes in a [androidx.viewpager.widget.ViewPager] or similar
     *
     * @param page The new displayed page
     */
    override fun onPageChanged(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        updateToolbarForPage(page, feature, feed)
    }

    /**
     * Updates the toolbar for different pages
     *
     * @param page The new page
     */
    private fun updateToolbarForPage(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        // Only the ON_DEMAND page drops the shadow here; the detail branch below also sets it to
        // false, overriding this true value.
        elevateToolbar.value = PageIndexer.Page.ON_DEMAND != page
        when (page) {
            PageIndexer.Page.ON_DEMAND_CHANNELS -> {
                tbViewVM.setTitle(feature?.title)
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
            }

            PageIndexer.Page.ON_DEMAND -> {
                tbViewVM.setTitle(feed?.title)
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
            }

            PageIndexer.Page.ON_DEMAND_DOWNLOADS -> {
                // strings is lateinit and must be assigned before this page is reached, or this
                // line throws UninitializedPropertyAccessException.
                tbViewVM.setTitle(strings.podcasts_downloads)
                tbViewVM.showDownloadsActionButton(false)
            }

            PageIndexer.Page.ON_DEMAND_SEARCH -> {
                tbViewVM.setTitle(feature?.title)
                tbViewVM.showDownloadsActionButton(false)
            }

            // The title prefers the feed title and falls back to the feature title; when both are
            // null the previous title is left unchanged.
            PageIndexer.Page.ON_DEMAND_DETAIL -> {
                elevateToolbar.value = false
                // Unlike the channel and feed pages, the button is shown here without checking
                // shouldShowDownloadOptions.
                tbViewVM.showDownloadsActionButton(true)
                feed?.title?.let {
                    tbViewVM.setTitle(it)
                } ?: feature?.title?.let {
                    tbViewVM.setTitle(it)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Toolbar callbacks for this screen, opens the downloads page on downloads button click
     */
    var toolbarVMCallback: ToolbarViewVM.ToolbarViewCallbacks = object : ToolbarViewVM.ToolbarViewCallbacks {

        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onSwitchToLiveSelected() {
            super.onSwitchToLiveSelected()
        }

        override fun onSendRecordingSelected() {
        }

        override fun onDownloadsSelected() {
            // Does nothing if init has not supplied a page indexer yet.
            pageIndexer?.run { showPageFor(PageIndexer.Page.ON_DEMAND_DOWNLOADS) }
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun bindData(vm: ToolbarViewVM) {
            super.bindData(vm)
        }

    }

    /**
     * Implemented by the view that hosts this toolbar; view calls are null-safe, so events
     * arriving while no view is attached are dropped.
     */
    interface ViewCallbacks : AIMViewModel.ViewBinder {

        /**
         * Callback for when the view has been created.
         * Default implementation does nothing other than satisfy the interface when no custom implementation is required
         *
         * @param vm The view model that is handling things
         */
        fun bindData(vm: OnDemandToolbarViewVM) {
        }

        /** Called when back button pressed */
        fun onBackPressed()

        /** Initiate the chromecast support */
        fun initMediaRouter()
    }
}
