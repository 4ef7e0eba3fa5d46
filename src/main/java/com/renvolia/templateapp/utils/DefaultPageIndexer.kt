/*
 * Implements PageIndexer for screens that keep their own navigation, holding all of its state in
 * this singleton. showPageFor ignores the content and transition provider. It only passes page,
 * feature and feed to setPageAndNotifyListeners, so listeners hear of every page shown.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

/**
 * The indexer of the screens that hold one stack of their own (the alarm settings): their
 * fragments report the page they show through setPageAndNotifyListeners, so the page title follows
 * them, and no content opens a page elsewhere.
 */
object DefaultPageIndexer : PageIndexer {
    override var pageIndex: PageNavigator? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null
    /**
     * Listeners are kept in the shared singleton, so one added by a screen stays in this list
     * until it is removed.
     */
    override val pageChangeListeners = ArrayList<PageIndexer.PageChangeListener>()

    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        // These screens navigate inside their own stack; a page is only recorded and announced.
        setPageAndNotifyListeners(page, feature, feed)
    }
}
