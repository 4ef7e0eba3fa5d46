/*
 * Singleton PageIndexer that turns a NEWS_ITEM_DETAIL request carrying a NewsItem into either an
 * external-browser launch or a news detail page. It ignores every other page or content type. Its
 * state fields and all other methods forward to PageIndexer's default implementations. Navigation
 * goes through pageIndex, so nothing is shown while pageIndex is null.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

/**
 * Class used for routing to news pages based on a user's actions. The content allows us to check
 * for exceptions in routing.
 *
 * The [pageIndex] must be set before using this class.
 */
object NewsPageIndexer: PageIndexer {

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
                      feed: Startup.Station.Feed?) =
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
        // Only NEWS_ITEM_DETAIL is routed, and any other Page falls to the empty else branch.
        when (page) {
            PageIndexer.Page.NEWS_ITEM_DETAIL -> {
                // The check also smart-casts content, which makes shouldOpenInExternalBrowser and
                // item reachable, and other content is dropped without any navigation.
                if (content is com.renvolia.templateapp.core.news.NewsItem) {
                    if (content.shouldOpenInExternalBrowser()) {
                        // A null link skips the call, so no page opens.
                        content.item.link?.let { pageIndex?.showInExternalBrowser(it) }
                    }
                    else {
                        // The position is -1 when feed or its id is null, when the repo or its
                        // value yields null, or when indexOf finds no equal item. For a feed list
                        // [a, b, c] and content b, it is 1.
                        val index = if (null != feed?.id) NewsFeedRepo.getNewsItemsForFeed(feed.id!!)?.value?.indexOf(content) ?: -1 else -1
                        // A -1 position is passed on unchanged.
                        pageIndex?.showNewsDetailPage(feature?.id, feedId = feed?.id, index = index)
                    }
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
