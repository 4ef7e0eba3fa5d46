/*
 * Keeps a screen host's navigation state: the navigator, the current page with its feature and
 * feed, and the listeners told of page changes. Implementers supply storage for the properties.
 * init sets that state without notifying anyone. setPageAndNotifyListeners replaces the state,
 * copies feature and feed into AnalyticsRepo, then calls the listeners. cleanUp releases the
 * navigator and listeners.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider

interface PageIndexer {
    var pageIndex: PageNavigator?
    var currentPage: Page?
    var currentFeature: Startup.Station.Feature?
    var currentFeed: Startup.Station.Feed?
    val pageChangeListeners: ArrayList<PageChangeListener>

    interface PageChangeListener {
        fun onPageChanged(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?)
    }

    /**
     * The current page, feature and feed keep their values here.
     */
    fun cleanUp(){
        pageIndex = null
        pageChangeListeners.clear()
    }

    /**
     * Listeners that are already registered stay registered.
     */
    fun init(pageIndex: PageNavigator?, initialPage: Page = Page.NOT_DEFINED, feature: Startup.Station.Feature? = null, feed: Startup.Station.Feed? = null){
        this@PageIndexer.pageIndex = pageIndex
        currentPage = initialPage
        currentFeature = feature
        currentFeed = feed
    }

    private fun notifyPageChanged(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?){
        pageChangeListeners.forEach { listener -> listener.onPageChanged(page, feature, feed) }
    }

    fun addPageChangeListener(listener: PageChangeListener){
        // Duplicates are found with equals, so each listener is called at most once per change.
        if (!pageChangeListeners.contains(listener)) pageChangeListeners.add(listener)
    }

    fun removePageChangeListener(listener: PageChangeListener){
        pageChangeListeners.remove(listener)
    }

    /**
     * Feature and feed default to null, so a call that passes only a page clears both instead of
     * keeping the previous ones.
     */
    fun setPageAndNotifyListeners(page: Page, feature: Startup.Station.Feature? = null, feed: Startup.Station.Feed? = null){
        currentPage = page
        currentFeature = feature
        currentFeed = feed
        // AnalyticsRepo is updated before any listener runs, so listeners that read it see the new
        // feature and feed.
        AnalyticsRepo.apply {
            this@apply.currentFeature = this@PageIndexer.currentFeature
            this@apply.currentFeed = this@PageIndexer.currentFeed
        }
        notifyPageChanged(page, feature, feed)
    }

    fun <ContentType> showPageFor(page: Page = Page.NOT_DEFINED, feature: Startup.Station.Feature? = null, feed: Startup.Station.Feed? = null, content: ContentType, transitionPairProvider: TransitionPairsProvider? = null)

    /**
     * Passes null content and no transition provider to the generic overload.
     */
    fun showPageFor(page: Page = Page.NOT_DEFINED, feature: Startup.Station.Feature? = null, feed: Startup.Station.Feed? = null) =
        showPageFor(page, feature, feed, null, null)

    /**
     * value is an explicit code, not the ordinal: NOT_DEFINED is 5 although it is not declared
     * last, and STATIONS reuses STATION_CHANGE's code 23.
     */
    enum class Page(val value: Int){
        HOME(0),
        TRACKS(1),
        SCHEDULE(2),
        SCHEDULE_DETAIL(3),
        SOCIAL(4),
        NOT_DEFINED(5),
        ON_DEMAND_CHANNELS(6),
        ON_DEMAND(7),
        ON_DEMAND_DOWNLOADS(8),
        ON_DEMAND_SEARCH(9),
        NEWS_FEEDS(10),
        NEWS_ITEM_DETAIL(11),
        NEWS_SEARCH(12),
        WEB(13),
        CONTACTS(14),
        FREQUENCIES(15),
        ALARM(16),
        ALARM_DAYS(17),
        YOU_TUBE_FEEDS(18),
        YOU_TUBE_ITEM_DETAIL(19),
        OTHER_APPS(20),
        RECORD_MESSAGE(21),
        SLEEP_TIMER(22),
        STATION_CHANGE(23),
        STATIONS(STATION_CHANGE.value),
        HOME2(24),
        HOME2PAGER(25),
        CATEGORY_SETTINGS(26),
        AREA_SETTINGS(27),
        FAVOURITE_TRACKS(28),
        SETTINGS(29),
        CMP_PREFERENCES(30),
        DEFAULT_STATION_SETTINGS(31),
        SEARCH(32),
        WEB_DETAIL(33),
        ON_DEMAND_DETAIL(34);

        companion object {
            /**
             * firstOrNull returns the first declared match, so fromInt(23) gives STATION_CHANGE
             * and never STATIONS. Codes that no page uses give null.
             */
            fun fromInt(value: Int) = Page.values().firstOrNull { it.value == value }
        }
    }
}
