/*
 * Singleton PageIndexer that keeps the navigator, the current page, feature and feed, and a
 * listener list, and forwards listener registration, init, cleanUp, setPageAndNotifyListeners and
 * the three-argument showPageFor to PageIndexer's default methods. The overload that carries
 * content has an empty body, so it never navigates.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

object MinimalPageIndexer : PageIndexer {

    override var pageIndex: PageNavigator? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null
    /**
     * Because it belongs to an object, there is one list for the whole process, and each listener
     * added stays in it until it is removed.
     */
    override val pageChangeListeners = ArrayList<PageIndexer.PageChangeListener>()

    override fun addPageChangeListener(listener: PageIndexer.PageChangeListener) =
        super.addPageChangeListener(listener)

    override fun cleanUp() =
        super.cleanUp()

    override fun init(
        pageNavigator: PageNavigator?,
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) = super.init(pageNavigator, page, feature, feed)

    override fun removePageChangeListener(listener: PageIndexer.PageChangeListener) =
        super.removePageChangeListener(listener)

    override fun setPageAndNotifyListeners(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) = super.setPageAndNotifyListeners(page, feature, feed)

    /**
     * Empty for every page and content type and for a null transitionPairProvider, so calls
     * through this overload open nothing and change no state here.
     */
    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType,
        transitionPairProvider: TransitionPairsProvider?
    ) {
    }

    override fun showPageFor(page: PageIndexer.Page,
                             feature: Startup.Station.Feature?,
                             feed: Startup.Station.Feed?) =
        super.showPageFor(page, feature, feed)

}
