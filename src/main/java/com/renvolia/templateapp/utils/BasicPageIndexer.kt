package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

/**
 * Simplest implementation of [PageIndexer]; it routes content to no page of its own.
 *
 * The [pageIndex] must be set before using this class.
 */
object BasicPageIndexer: PageIndexer {

    /**
     * The navigator used to show pages.
     */
    override var pageIndex: PageNavigator? = null

    /**
     * The current page of the activity.
     */
    override var currentPage: PageIndexer.Page? = null

    /**
     * The current [Startup.Station.Feature].
     */
    override var currentFeature: Startup.Station.Feature? = null

    /**
     * The current [Startup.Station.Feed].
     */
    override var currentFeed: Startup.Station.Feed? = null

    /**
     * A list of listeners that listen for changes to the page [currentPage].
     */
    override val pageChangeListeners = ArrayList<PageIndexer.PageChangeListener>()

    /**
     * The list is shared by every user of this singleton; remove listeners when their owner goes
     * away.
     */
    override fun addPageChangeListener(listener: PageIndexer.PageChangeListener) =
        super.addPageChangeListener(listener)

    /**
     * Clean up page indexer.
     */
    override fun cleanUp() =
        super.cleanUp()

    /**
     * Delegates to the PageIndexer default, which takes the navigator plus the starting page,
     * feature and feed.
     */
    override fun init(pageNavigator: PageNavigator?,
                      page: PageIndexer.Page,
                      feature: Startup.Station.Feature?,
                      feed: Startup.Station.Feed?) =
        super.init(pageNavigator, page, feature, feed)

    override fun removePageChangeListener(listener: PageIndexer.PageChangeListener) =
        super.removePageChangeListener(listener)

    override fun setPageAndNotifyListeners(
        page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?
    ) = super.setPageAndNotifyListeners(page, feature, feed)

    /**
     * Ignores every page and content value, so routing that depends on content does nothing here.
     */
    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType,
        transitionPairProvider: TransitionPairsProvider?
    ) { }

    /**
     * This overload is still handled by the PageIndexer default, unlike the content-taking one
     * above.
     */
    override fun showPageFor(page: PageIndexer.Page,
                             feature: Startup.Station.Feature?,
                             feed: Startup.Station.Feed?) =
        super.showPageFor(page, feature, feed)

}
