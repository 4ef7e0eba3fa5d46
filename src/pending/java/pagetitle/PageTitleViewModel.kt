package pagetitle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.viewmodel.ViewHolderViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.utils.DefaultPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

class PageTitleViewModel : ViewHolderViewModel<PageTitleViewModel.PageTitleView>(), PageIndexer.PageChangeListener {

    private var pageIndexer: DefaultPageIndexer? = null

    /**
     * The toolbar view model is created lazily as a child of this one on first access of tbViewVM.
     */
    private val toolbarViewModel: Lazy<ToolbarViewVM> = ChildAIMViewModelLazy(this, ToolbarViewVM::class)

    val showTitle = MutableLiveData<Boolean>()

    val tbViewVM: ToolbarViewVM
        get() = toolbarViewModel.value

    /**
     * Back presses and media router setup are passed on to the view, if one is set; the recording
     * and downloads actions are ignored here.
     */
    var toolbarVMCallback: ToolbarViewVM.ToolbarViewCallbacks? = object : ToolbarViewVM.ToolbarViewCallbacks {

        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onSendRecordingSelected() {
        }

        override fun onDownloadsSelected() {
        }
    }

    private fun updateTitle(page: Page, feature: Feature?, feed: Feed?) {

        // The title comes only from the feature; the page and feed are not used, and a null
        // feature sets a null title.
        tbViewVM.setTitle(if (feature != null) feature.title else null)
    }

    /**
     * The toolbar callbacks are attached before the toolbar is initialised, and this view model
     * then registers for page changes so the title follows the current page.
     */
    fun init(alarmSettingsPageIndexer: DefaultPageIndexer = DefaultPageIndexer) {

        tbViewVM.let {
            it.view = toolbarVMCallback
            it.init(null)
        }

        this.pageIndexer = alarmSettingsPageIndexer
        alarmSettingsPageIndexer.addPageChangeListener(this)

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()

        // The listener is removed when cleared so the page indexer keeps no reference to this view
        // model.
        pageIndexer?.removePageChangeListener(this)
    }

    override fun onPageChanged(page: Page, feature: Feature?, feed: Feed?) =
            updateTitle(page, feature, feed)

    interface PageTitleView : ViewHolderViewModel.ViewBinder {

        override fun bindData(vm: ViewModel) {}

        fun bindData(vm: PageTitleViewModel) {
        }

        fun initMediaRouter()

        fun onBackPressed()
    }
}
