/*
 * Singleton PageIndexer that holds a navigator, the current page, feature and feed, and listeners.
 * It sends all lifecycle and listener calls, and the three-argument showPageFor, to PageIndexer's
 * default methods. The only behaviour of its own is the showPageFor overload that carries content,
 * which is empty, so content-based requests never reach pageIndex from here.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

object SimplePageIndexer : PageIndexer {

    override var pageIndex: PageNavigator? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null
    /**
     * There is one list for the whole process because it belongs to an object, and listeners stay
     * in it until they are removed.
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
        page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?
    ) = super.setPageAndNotifyListeners(page, feature, feed)

    /**
     * No navigation happens for any page, content or transition pair provider passed here.
     */
    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType,
        transitionPairProvider: TransitionPairsProvider?
    ) { }

    override fun showPageFor(page: PageIndexer.Page,
                             feature: Startup.Station.Feature?,
                             feed: Startup.Station.Feed?) =
        super.showPageFor(page, feature, feed)

}
