package com.renvolia.templateapp.viewmodel.fragment.home2pager

import app.cyrezo.FeatureFilter
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.HomePagerCallback
import disposable.Disposable

/**
 * Registers itself as a page indexer for the horizontally swiped second home page, while
 * navigation that needs content is handed on to the parent indexer passed to init.
 */
class Home2PagerFragmentVM : ViewHolderViewModel<Home2PagerFragmentVM.Home2PagerView>(), PageIndexer {

    override var pageIndex: PageNavigator? = null

    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    override val pageChangeListeners = ArrayList<PageIndexer.PageChangeListener>()

    private var disposable: Disposable? = null

    /**
     * Keeps only the most recent Disposable the view hands over, so the next acquire replaces the
     * earlier one without disposing it.
     */
    val homePagerCallback: HomePagerCallback = object : HomePagerCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }
    }

    var features: List<Startup.Station.Feature>? = null

    private var pageIndexer: PageIndexer? = null

    /**
     * Runs the indexer update before bindData, so the view binds after the parent already reports
     * HOME2PAGER. A null indexer skips the page change, and the view still binds.
     */
    fun init(indexer: PageIndexer?) {

        features = FeatureFilter.getSwipeableHomePageTwoFeatures()
        pageIndexer = indexer
        indexer?.apply {
            setPageAndNotifyListeners(
                PageIndexer.Page.HOME2PAGER,
                TemplateAppCore.currentStationHomeFeature
            )
        }

        view?.bindData(this)
    }

    // Pages with content are shown by the parent indexer
    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        pageIndexer?.apply {
            showPageFor(page, feature, feed, content)
        }
    }

    /**
     * Disposes whatever the view acquired and drops the reference, so a recreated view starts with
     * nothing held.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    interface Home2PagerView : ViewHolderViewModel.ViewBinder
}
