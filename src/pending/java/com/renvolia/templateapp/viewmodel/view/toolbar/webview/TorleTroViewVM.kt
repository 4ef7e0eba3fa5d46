package com.renvolia.templateapp.viewmodel.view.toolbar.webview

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.BasicPageIndexer as WebViewPageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM
import viewmodel.AIMViewModel

class TorleTroViewVM : AIMViewModel<TorleTroViewVM.ViewCallbacks>(),
    PageIndexer.PageChangeListener {

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in init; if init never ran the indexer is null and
        // nothing is removed.
        webViewPageIndexer?.removePageChangeListener(this)
    }

    /** Strings */
    lateinit var strings: Languages.Language.Strings

    /** Toolbar view model */
    private val toolbarVMLazy = ChildAIMViewModelLazy(this, ToolbarViewVM::class)
    val tbViewVM: ToolbarViewVM by toolbarVMLazy

    /** The Page Indexer needed for interacting with pager page changes */
    private var webViewPageIndexer: WebViewPageIndexer? = null

    /** Initializes toolbar viewmodel and registers callback interface implementations specific to this screen */
    fun init(stationTitle: String?, webViewPageIndexer: WebViewPageIndexer) {
        // The callback is set before init so any callback raised while the toolbar initialises
        // already reaches this screen's handlers.
        tbViewVM.view = toolbarVMCallback

        tbViewVM.init(stationTitle)

        // listen out for pager page changes
        this.webViewPageIndexer = webViewPageIndexer
        // The listener is registered even though handlePageChange does nothing, so onCleared
        // always has a matching registration to remove.
        webViewPageIndexer.addPageChangeListener(this@TorleTroViewVM)

        // bind data
        view?.bindData(this@TorleTroViewVM)
    }

    /**
     * Called by what ever implements the our [PageIndexer] when the pages position changes in a [androidx.viewpager.widget.ViewPager] or similar
     *
     * @param page The new displayed page
     * @param feature The feature
     * @param feed The feed
     */
    override fun onPageChanged(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        handlePageChange(page, feature, feed)
    }

    /**
     * Handle the page change, nothing on this toolbar depends on the page
     *
     * @param page The new displayed page
     * @param feature The feature
     * @param feed The feed
     */
    private fun handlePageChange(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
    }

    /**
     * Default implementation for the [ToolbarViewVM]
     */
    var toolbarVMCallback: ToolbarViewVM.ToolbarViewCallbacks = object : ToolbarViewVM.ToolbarViewCallbacks {

        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        // Recording and downloads actions do nothing on this screen.
        override fun onSendRecordingSelected() {}

        override fun onDownloadsSelected() {}

        override fun onBackPressed() {
            view?.onBackPressed()
        }

    }

    /**
     * Implemented by the view that hosts this toolbar; back and media router calls are only
     * forwarded while a view is attached.
     */
    interface ViewCallbacks : AIMViewModel.ViewBinder {

        /**
         * Callback for when the view has been created.
         * Default implementation does nothing other than satisfy the interface when no custom implementation is required
         *
         * @param vm The view model that is handling things
         */
        fun bindData(vm: TorleTroViewVM) {
        }

        /** Called when back button pressed */
        fun onBackPressed()

        /** Initiate the chromecast support */
        fun initMediaRouter()
    }
}
