package com.renvolia.templateapp.viewmodel.fragment.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.view.view.WebListCallback
import disposable.Disposable

class WebDetailFragmentVM : ViewHolderViewModel<WebDetailFragmentVM.WebDetailView>() {

    interface WebDetailView : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
    }

    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null

    val webLinks = MutableLiveData<List<Startup.Station.Link>>()

    private var pageIndexer: PageIndexer? = null

    private var disposer: Disposable? = null

    fun init(id: String?, pageIndexer: PageIndexer?) {

        feature = id?.run { TemplateAppCore.getCurrentStationFeatureById(this) }
        // Links are only loaded when an id is given; with a null id webLinks keeps its previous
        // value, which may be none.
        id?.let { it -> webLinks.value = TemplateAppCore.getCurrentStationWebLinksForFeature(it) }

        this.pageIndexer = pageIndexer
        // Runs after feature is resolved so listeners receive the feature, or null when the id is
        // null or unknown.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.WEB_DETAIL, feature)

        view?.bindData(this)
    }

    val webListCallback = object : WebListCallback {
        override fun acquire(disposer: Disposable) {
            // Keeps only the latest disposer; an earlier one handed over here is replaced without
            // being disposed.
            this@WebDetailFragmentVM.disposer = disposer
        }

        override fun onWebLinkSelected(webLink: Startup.Station.Link) {
            // Without a feature the link always opens in the in-app web view; a null url is passed
            // on as an empty string.
            feature?.also {
                if (it.openLinksInExternalBrowser) {
                    PageRouter.pageIndex?.showInExternalBrowser(webLink.url ?: "")
                } else {
                    PageRouter.pageIndex?.showWebViewPage(url = webLink.url ?: "", title = webLink.title)
                }
            } ?: kotlin.run {
                PageRouter.pageIndex?.showWebViewPage(url = webLink.url ?: "", title = webLink.title)
            }
        }
    }

    /**
     * Only drops the page indexer reference; the disposer is released in onViewCleared instead.
     */
    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }
}
