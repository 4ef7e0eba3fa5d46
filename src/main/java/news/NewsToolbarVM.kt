/*
 * Keeps the news toolbar's title in step with the current news page. init hooks the child toolbar
 * view model up to callbacks that forward to the attached view, registers with the page indexer,
 * and asks the view to bind. After that, each page change goes through onPageChanged into
 * updateTitle. onCleared removes the listener, so page changes are only seen between init and
 * clearing.
 */
package news

import androidx.lifecycle.MutableLiveData
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.NewsPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

class NewsToolbarVM : ViewHolderViewModel<NewsToolbarVM.NewsPageView>(), PageIndexer.PageChangeListener {

    interface NewsPageView {
        fun bindData(vm: NewsToolbarVM) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    private var pageIndexer: NewsPageIndexer? = null
    private val toolbarViewModel by ChildAIMViewModelLazy(this, ToolbarViewVM::class)
    private val showTitleData = MutableLiveData<Boolean>()

    /**
     * The safe calls on view make these callbacks do nothing while no view is attached.
     */
    var toolbarVMCallback = object : ToolbarViewVM.ToolbarViewCallbacks {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onDownloadsSelected() {}

        override fun onSendRecordingSelected() {}
    }

    val showTitle get() = showTitleData

    val tbViewVM get() = toolbarViewModel

    /**
     * Sets the feed title first; for the three news pages it is then replaced by the feature
     * title. Other pages keep the feed title, and NEWS_FEEDS with a null feature ends with null.
     */
    private fun updateTitle(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        tbViewVM.setTitle(feed?.title)
        when (page) {
            PageIndexer.Page.NEWS_FEEDS -> tbViewVM.setTitle(feature?.title)
            PageIndexer.Page.NEWS_SEARCH -> tbViewVM.setTitle(feature?.title)
            PageIndexer.Page.NEWS_ITEM_DETAIL -> tbViewVM.setTitle(feature?.title)
            else -> Unit
        }
    }

    fun init(newsPageIndexer: NewsPageIndexer = NewsPageIndexer) {
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(null)
        pageIndexer = newsPageIndexer
        newsPageIndexer.addPageChangeListener(this)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        pageIndexer?.removePageChangeListener(this)
    }

    override fun onPageChanged(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        updateTitle(page, feature, feed)
    }
}
