/*
 * Singleton PageIndexer that maps the five on-demand Page values to PageNavigator calls, taking
 * ids from feature and feed and taking a query or item from content. Other Page values, and calls
 * whose content has the wrong type, do nothing. State fields and the remaining methods forward to
 * PageIndexer's default methods. Every navigation goes through pageIndex, so none happens while it
 * is null.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

/**
 * Class used for routing to ondemand pages based on a user's actions. The content allows us to check
 * for exceptions in routing.
 *
 * The [pageIndex] must be set before using this class.
 */
object OnDemandPageIndexer: PageIndexer {

    override var pageIndex: PageNavigator? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null
    override val pageChangeListeners = ArrayList<PageIndexer.PageChangeListener>()

    override fun addPageChangeListener(listener: PageIndexer.PageChangeListener) =
        super.addPageChangeListener(listener)

    override fun cleanUp() =
        super.cleanUp()

    override fun init(pageNavigator: PageNavigator?,
                      page: PageIndexer.Page,
                      feature: Startup.Station.Feature?,
                      feed: Startup.Station.Feed?)=
        super.init(pageNavigator, page, feature, feed)

    override fun removePageChangeListener(listener: PageIndexer.PageChangeListener) =
        super.removePageChangeListener(listener)

    override fun setPageAndNotifyListeners(
        page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?
    ) = super.setPageAndNotifyListeners(page, feature, feed)

    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        when (page) {
            // A null feature passes a null id straight to the navigator.
            PageIndexer.Page.ON_DEMAND_CHANNELS -> pageIndex?.showOnDemandChannelPage(feature?.id)
            PageIndexer.Page.ON_DEMAND -> {
                // This branch needs a feed, so with a null feed no page opens, while a null
                // feature id is still allowed.
                feed?.let { pageIndex?.showOnDemandPage(feature?.id, it.id) }
            }
            // Feature, feed and content are all ignored for this page.
            PageIndexer.Page.ON_DEMAND_DOWNLOADS -> pageIndex?.showOnDemandDownloadsPage()
            PageIndexer.Page.ON_DEMAND_SEARCH -> {
                // content must be a String to serve as the search query, and any other type,
                // including null, opens nothing.
                if (content is String) {
                    pageIndex?.showOnDemandSearchPage(content, feature?.id)
                }
            }
            PageIndexer.Page.ON_DEMAND_DETAIL -> {
                // Only an ODItem opens the detail page, and null or other content does nothing.
                if (content is ODItem) {
                    pageIndex?.showOnDemandDetailPage(content)
                }
            }
            else -> { }
        }
    }

    override fun showPageFor(page: PageIndexer.Page,
                             feature: Startup.Station.Feature?,
                             feed: Startup.Station.Feed?) =
        super.showPageFor(page, feature, feed)

}
