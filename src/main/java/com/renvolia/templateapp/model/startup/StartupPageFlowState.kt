/*
 * Holds the single start-up position that StartupPageFlow reads and moves. Pages are compared by
 * enum ordinal, so the order of Page's constants is the order of the flow, and reordering them
 * changes which pages follow which.
 */
package com.renvolia.templateapp.model.startup

/**
 * Where the start-up flow stands: the page it showed last. One object is shared by every screen of
 * the flow, so each screen only asks the flow to move on.
 */
object StartupPageFlowState {

    /**
     * The pages of the start-up flow, in the order they are offered.
     */
    enum class Page { INTRO, SPLASH_AD, AREAS, DEFAULT_STATION_SELECTION, CATEGORIES, LOGIN, HOME }

    var currentPage: Page = Page.INTRO
        private set

    /**
     * The pages that still follow the current one, in order; empty once home is reached.
     */
    fun pagesAfterCurrent(): List<Page> = Page.values().filter { it.ordinal > currentPage.ordinal }

    /**
     * Any page may be set, earlier or later; nothing checks the direction.
     */
    fun moveTo(page: Page) {
        currentPage = page
    }

    /**
     * Starts the flow again from the intro page.
     */
    fun clear() {
        currentPage = Page.INTRO
    }
}
