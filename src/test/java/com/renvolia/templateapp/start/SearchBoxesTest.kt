package com.renvolia.templateapp.start

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.fragment.news.NewsFragment
import com.renvolia.templateapp.view.fragment.news.newssearch.NewsSearchFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch.OnDemandSearchFragment
import com.renvolia.templateapp.view.fragment.search.SearchFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Each search box, as a user searches: the query typed into the box and the keyboard's search key
 * open the box's search page, which lists only what matches the query: the items the local server
 * answers the feature's search URL with, or, for the home search, the loaded feeds' items.
 */
@RunWith(AppHostTestRunner::class)
class SearchBoxesTest : FeatureScreens() {

    /** Types [query] into the search box in [root] (opened from its icon, touched to focus it) and presses the keyboard's search key. */
    private fun search(root: View, query: String) {
        val box = views(root, SearchView::class.java).single()
        val text = views(box, SearchView.SearchAutoComplete::class.java).single()
        val icon = box.findViewById<View>(androidx.appcompat.R.id.search_button)!!
        AppStartup.pumpUntil(2_000) { laidOut(root); UserView.seen(text) || UserView.seen(icon) }
        if (!UserView.seen(text)) UserView.touch(icon)
        UserView.touch(text)
        text.setText(query)
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun theNewsSearchBoxListsTheMatchingNews() {
        val home = home("search_features.json")
        pick(home, "News")
        val page = shows(home, NewsFragment::class.java, "Bridge reopens").requireView()
        search(page, "bridge")
        val results = shows(opened(home, NewsActivity::class.java), NewsSearchFragment::class.java, "Bridge reopens")
        assertFalse("Festival line-up" in texts(results.requireView()))
        // An empty query searches too, and every item matches it.
        search(page, "")
        shows(opened(home, NewsActivity::class.java), NewsSearchFragment::class.java, "Bridge reopens", "Festival line-up", "Photo gallery")
    }

    @Test
    fun thePodcastSearchBoxListsTheMatchingEpisodes() {
        val home = home("search_features.json")
        pick(home, "Podcasts")
        tap(shows(home, OnDemandChannelsFragment::class.java, "Late Jazz").requireView(), "Late Jazz")
        val od = opened(home, OnDemandActivity::class.java)
        search(shows(od, OnDemandFragment::class.java, "Blue notes").requireView(), "night")
        val results = shows(od, OnDemandSearchFragment::class.java, "Night train")
        assertFalse("Blue notes" in texts(results.requireView()))
    }

    @Test
    fun aPodcastSearchOpenedFromTheHomeScreenListsTheMatchingEpisodes() {
        val home = home("search_features.json")
        home.showOnDemandSearchPage("night", "od-one")
        val results = shows(opened(home, OnDemandActivity::class.java), OnDemandSearchFragment::class.java, "Night train")
        assertFalse("Blue notes" in texts(results.requireView()))
    }

    @Test
    fun theHomeSearchBoxListsTheMatchingContent() {
        val home = home("search_features.json")
        search(home.window.decorView, "bridge")
        val results = shows(home, SearchFragment::class.java, "Bridge reopens")
        assertFalse("Festival line-up" in texts(results.requireView()))
    }
}
