/*
 * Checks the feature lists in every theme: the theme is set on the feature in TemplateAppCore, and
 * then the user's path through the screens is replayed. The helpers home, pick, tap, shows,
 * opened, serve, startWith, startWithTracks, seenTexts, views and pages come from FeatureScreens.
 * A test picks a feature in the home screen and taps a row's text. It then expects a given
 * fragment to show given texts, or a given activity to open. The options icon is tapped through
 * UserView.touch, so it must be seen and not covered. Each options sheet is dismissed before the
 * next step so that it covers nothing later.
 */
package com.renvolia.templateapp.start

import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.ImageButton
import com.renvolia.framework.mvvvm.view.AIMImageButton
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import com.renvolia.templateapp.view.fragment.actionbottomsheet.ActionBottomSheetFragment
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment
import com.renvolia.templateapp.view.fragment.youtube.YouTubeFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import com.renvolia.templateapp.view.fragment.tracks.TracksFragment
import org.robolectric.Robolectric
import com.renvolia.templateapp.view.activity.home.HomeActivity
import org.junit.runner.RunWith

/**
 * The feature list rows of each theme the start-up data may name for a feature ("layout": none, as
 * shipped, "theme2", "theme3"): a tap on a row's text (or its options icon) runs the row's job. A
 * video feature's channel page opens from its channel tabs.
 */
@RunWith(AppHostTestRunner::class)
class ThemedFeatureRowsTest : FeatureScreens() {

    /** Sets the feature's layout as the start-up data names it, before its screen is opened. */
    private fun layout(id: String, theme: Startup.LayoutType?) {
        // Changes the feature object held by the core, so it takes effect only on screens opened
        // after this call. The !! fails the test when the current station has no feature with this
        // id.
        TemplateAppCore.getCurrentStationFeatureById(id)!!.layout = theme
    }

    /** Taps the options icon of the row showing [title], as a user does, and closes the options sheet it opens. */
    private fun tapOptions(screen: FragmentActivity, list: View, title: String) {
        // Starts from the first seen view showing the title and climbs up to the view whose parent
        // is the RecyclerView, which is the whole row.
        var row: View = seenTexts(list, title).first()
        while (row.parent !is RecyclerView) row = row.parent as View
        // Uses the row's imgBtOptions when the layout has one. Otherwise it takes the row's first
        // ImageButton that is not an AIMImageButton.
        UserView.touch(row.findViewById(R.id.imgBtOptions) ?: views(row, ImageButton::class.java).first { it !is AIMImageButton })
        // Waits up to 5 000 ms of pumping for the sheet, which may be added to any nested fragment
        // manager; pages searches all of them.
        AppStartup.pumpUntil(5_000) { pages(screen.supportFragmentManager).any { it is ActionBottomSheetFragment } }
        val sheet = pages(screen.supportFragmentManager).filterIsInstance<ActionBottomSheetFragment>()
        assertTrue("the options of $title", sheet.isNotEmpty())
        // dismissNow removes the sheet at once, so it cannot cover the rows that the next steps
        // tap.
        sheet.forEach { it.dismissNow() }
    }

    @Test
    fun eachThemesFeatureRowsOpenTheirItems() {
        val home = home()
        // null is the default, shipped layout. Each pass reuses the same home screen, so each
        // theme is set before its feature's screen is opened again.
        for (theme in listOf(null, Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE)) {
            // The same theme is set on the on-demand, news and video features before any of them
            // is picked.
            listOf("od-one", "news-one", "youtube-one").forEach { layout(it, theme) }

            pick(home, "Podcasts")
            // Tapping a channel opens a separate OnDemandActivity, and the following checks run on
            // that screen.
            tap(shows(home, OnDemandChannelsFragment::class.java, "Late Jazz").requireView(), "Late Jazz")
            val od = opened(home, OnDemandActivity::class.java)
            val episodes = shows(od, OnDemandFragment::class.java, "Blue notes", "Night train").requireView()
            // The options icon is checked first and its sheet dismissed; only then does the test
            // tap the other episode's text.
            tapOptions(od, episodes, "Night train")
            tap(episodes, "Blue notes")
            // A tap on the episode's text opens its detail page inside the same OnDemandActivity.
            shows(od, OnDemandDetailFragment::class.java, "Blue notes")

            pick(home, "News")
            tap(shows(home, NewsFeedFragment::class.java, "Bridge reopens").requireView(), "Bridge reopens")
            // A tapped news item opens NewsActivity, which shows the item's detail with its title.
            shows(opened(home, NewsActivity::class.java), NewsDetailFragment::class.java, "Bridge reopens")

            pick(home, "Videos")
            tap(shows(home, YouTubeFragment::class.java, "Backstage").requireView(), "Backstage")
            shows(opened(home, YouTubeActivity::class.java), YouTubeDetailFragment::class.java, "Backstage", "Behind the scenes")
        }
    }

    @Test
    fun aVideoChannelsPageOpensFromTheChannelTabs() {
        // Answers the live channel feed path with the youtube_live.xml test resource, so the
        // second channel has items to list.
        serve("/youtube/live" to { resource("youtube_live.xml") })
        // Start-up data whose video feature lists two channels.
        startWith("channels_features.json")
        // The home screen is built after startWith, so it reads the channels start-up data.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        pick(home, "Channels")
        // The channel titles appear as tabs in YouTubeFragment; a tap on "Live sets" switches the
        // list to that channel's items.
        tap(shows(home, YouTubeFragment::class.java, "Clips", "Live sets", "Backstage").requireView(), "Live sets")
        // "Encore" is only listed once the "Live sets" channel is shown, so this tap checks that
        // the tab switch worked.
        tap(shows(home, YouTubeFragment::class.java, "Encore").requireView(), "Encore")
        shows(opened(home, YouTubeActivity::class.java), YouTubeDetailFragment::class.java, "Encore", "The last song of the night")
    }

    @Test
    fun eachThemesTrackRowsOpenTheTracksOptions() {
        // Start-up data with a tracks feature: the station's now playing and recently played songs.
        startWithTracks()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        // This loop also covers THEME_ONE, which the loop in eachThemesFeatureRowsOpenTheirItems
        // leaves out.
        for (theme in listOf(null, Startup.LayoutType.THEME_ONE, Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE)) {
            layout("tracks-one", theme)
            // Going to Settings first makes the next pick of Tracks open the tracks page again, so
            // the theme set just above is applied.
            pick(home, "Settings")
            pick(home, "Tracks")
            tapOptions(home, shows(home, TracksFragment::class.java, "Harbour Lights", "Paper Moon").requireView(), "Paper Moon")
        }
    }
}
