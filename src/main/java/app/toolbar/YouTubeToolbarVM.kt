/*
 * A view model that owns a child ToolbarViewVM, routes the child's callbacks to this screen's view
 * and keeps the child's title in step with a PageIndexer. init wires the child, sets the title
 * from the indexer's current page, registers as a page change listener and then binds the view;
 * onCleared removes the listener. Only the YouTube feeds and item-detail pages change the title.
 */
package app.toolbar

import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.SimplePageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * Toolbar of the YouTube screen: a [ToolbarViewVM] whose title follows the YouTube pages.
 */
class YouTubeToolbarVM : ViewHolderViewModel<YouTubeToolbarVM.ViewCallbacks>(), PageIndexer.PageChangeListener {

    /** Toolbar view model */
    private val toolbarVMLazy = ChildAIMViewModelLazy(this, ToolbarViewVM::class)
    val tbViewVM: ToolbarViewVM by toolbarVMLazy

    /** The indexer this toolbar listens to, kept so onCleared can remove the listener */
    private var pageIndexer: PageIndexer? = null

    /** Toolbar callbacks for this screen, passed on to the screen's view */
    var toolbarVMCallback: ToolbarViewVM.ToolbarViewCallbacks = object : ToolbarViewVM.ToolbarViewCallbacks {
        // view is nullable, so a callback that arrives while no view is attached is dropped.
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        // The YouTube toolbar shows no downloads or recording actions.
        override fun onDownloadsSelected() {}

        override fun onSendRecordingSelected() {}
    }

    /**
     * The page indexer must be initialised first; the title is set from its current page and
     * then follows its page changes.
     */
    fun init(youTubePageIndexer: PageIndexer = SimplePageIndexer) {
        // The callbacks are set before the child's init, so anything the child calls during init
        // already reaches this screen.
        tbViewVM.view = toolbarVMCallback
        tbViewVM.init(null)
        pageIndexer = youTubePageIndexer
        // With no current page, no title is set now; the first page change sets it.
        youTubePageIndexer.currentPage?.let {
            updateTitle(it, youTubePageIndexer.currentFeature, youTubePageIndexer.currentFeed)
        }
        // The listener is added after the initial title is set, so that first update comes only
        // from the direct call above.
        youTubePageIndexer.addPageChangeListener(this)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the stored indexer, which is whichever one init received; it is null if init never
        // ran, and nothing is removed then.
        pageIndexer?.removePageChangeListener(this)
    }

    override fun onPageChanged(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        updateTitle(page, feature, feed)
    }

    /**
     * The feed title is shown where there is one, else the feature title; other pages leave the
     * title as it is.
     */
    private fun updateTitle(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        when (page) {
            PageIndexer.Page.YOU_TUBE_FEEDS,
            PageIndexer.Page.YOU_TUBE_ITEM_DETAIL -> tbViewVM.setTitle(feed?.title ?: feature?.title)
            else -> Unit
        }
    }

    /**
     * Implemented by the view that hosts this toolbar.
     */
    interface ViewCallbacks {
        /**
         * Defaults to doing nothing, so a view that needs no binding can leave it out.
         */
        fun bindData(vm: YouTubeToolbarVM) {}

        /** Called when back button pressed */
        fun onBackPressed()

        /** Initiate the chromecast support */
        fun initMediaRouter()
    }
}
