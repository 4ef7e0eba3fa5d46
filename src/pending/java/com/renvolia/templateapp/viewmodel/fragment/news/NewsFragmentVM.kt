package com.renvolia.templateapp.viewmodel.fragment.news

import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.mvvvm.view.SearchListener
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.AcquiringView
import com.renvolia.templateapp.viewmodel.view.SearchViewVM
import disposable.Disposable

/**
 * The feature is looked up by id, and a missing or unknown id leaves it null. The view model still
 * binds in that case, with search hidden.
 */
class NewsFragmentVM : ViewHolderViewModel<NewsFragmentVM.NewsFragmentView>() {

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var pageIndexer: PageIndexer? = null
    var feature: Startup.Station.Feature? = null
    private var disposable: Disposable? = null

    var newsFeedsCallback: AcquiringView = object : AcquiringView {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }
    }

    private val searchVMLazy: Lazy<SearchViewVM> =
        ChildAIMViewModelLazy(
            this,
            SearchViewVM::class
        )
    val searchVM: SearchViewVM
        get() = searchVMLazy.value

    var showSearch: Boolean? = null

    fun init(
        featureId: String?,
        indexer: PageIndexer?
    ) {

        val theFeature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }

        feature = theFeature
        pageIndexer = indexer

        // Reads the lateinit primaryColor and strings, so both must be set before init runs or it
        // throws.
        searchVM.init(
            primaryColor.color.toColor(),
            iconifiedByDefault = false,
            queryHint = strings.rss_search_placeholder
        )

        // Search is shown only when the feature exists and has a non-empty searchUrl. A null
        // feature also hides search.
        showSearch = !theFeature?.searchUrl.isNullOrEmpty()

        indexer?.apply {
            setPageAndNotifyListeners(
                PageIndexer.Page.NEWS_FEEDS,
                theFeature
            )
        }

        view?.bindData(this)
    }

    var searchListener: SearchListener = object : SearchListener {
        override fun onQueryTextChange(newText: String?) =
            false

        // A null query returns false and does not navigate. A non-null query, even an empty one,
        // opens NEWS_SEARCH and returns true, even when no indexer is set.
        override fun onQueryTextSubmit(query: String?) = query?.let {
            pageIndexer?.apply {
                showPageFor(
                    PageIndexer.Page.NEWS_SEARCH,
                    feature,
                    content = query
                )
            }
            true
        } ?: false
    }

    override fun onCleared() {
        super.onCleared()

    }

    /**
     * Releases the acquired Disposable when the view goes, while the view model itself may live
     * on.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    interface NewsFragmentView : ViewHolderViewModel.ViewBinder {

    }
}
