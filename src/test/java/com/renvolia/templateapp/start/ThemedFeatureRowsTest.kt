package com.renvolia.templateapp.start

import android.view.View
import android.widget.TextView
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
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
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
        TemplateAppCore.getCurrentStationFeatureById(id)!!.layout = theme
    }

    /** Taps the options icon of the row showing [title], as a user does. */
    private fun tapOptions(list: View, title: String) {
        var row: View = views(list, TextView::class.java).first { it.text.toString() == title }
        while (row.parent !is RecyclerView) row = row.parent as View
        var v: View? = row.findViewById(R.id.imgBtOptions)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertTrue("nothing takes a tap on the options of $title", v?.performClick() ?: false)
    }

    @Test
    fun eachThemesFeatureRowsOpenTheirItems() {
        val home = home()
        for (theme in listOf(null, Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE)) {
            listOf("od-one", "news-one", "youtube-one").forEach { layout(it, theme) }

            pick(home, "Podcasts")
            tap(shows(home, OnDemandChannelsFragment::class.java, "Late Jazz").requireView(), "Late Jazz")
            val od = opened(home, OnDemandActivity::class.java)
            val episodes = shows(od, OnDemandFragment::class.java, "Blue notes", "Night train").requireView()
            tapOptions(episodes, "Night train")
            AppStartup.pumpUntil(5_000) { pages(od.supportFragmentManager).any { it is ActionBottomSheetFragment } }
            assertTrue("$theme: options", pages(od.supportFragmentManager).any { it is ActionBottomSheetFragment })
            tap(episodes, "Blue notes")
            shows(od, OnDemandDetailFragment::class.java, "Blue notes")

            pick(home, "News")
            tap(shows(home, NewsFeedFragment::class.java, "Bridge reopens").requireView(), "Bridge reopens")
            shows(opened(home, NewsActivity::class.java), NewsDetailFragment::class.java, "Bridge reopens")

            pick(home, "Videos")
            tap(shows(home, YouTubeFragment::class.java, "Backstage").requireView(), "Backstage")
            shows(opened(home, YouTubeActivity::class.java), YouTubeDetailFragment::class.java, "Backstage", "Behind the scenes")
        }
    }

    @Test
    fun aVideoChannelsPageOpensFromTheChannelTabs() {
        serve()
        val feeds = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/youtube/live") MockResponse().setBody(resource("youtube_live.xml")) else feeds.dispatch(request)
        }
        // Start-up data whose video feature lists two channels.
        AppStartup.cacheStartup { startup ->
            val added = JSONObject(resource("channels_features.json")).getJSONArray("features")
            for (i in 0 until added.length()) startup.getJSONArray("stations").getJSONObject(0).getJSONArray("features").put(added.get(i))
        }
        AppStartup.initialised()
        System.setProperty("robolectric.createActivityContexts", "true")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        pick(home, "Channels")
        var tab: View? = views(shows(home, YouTubeFragment::class.java, "Clips", "Live sets", "Backstage").requireView(), TextView::class.java)
            .first { it.text.toString() == "Live sets" }
        while (tab != null && !tab.isClickable) tab = tab.parent as? View
        assertTrue("the channel tab takes no tap", tab?.performClick() ?: false)
        tap(shows(home, YouTubeFragment::class.java, "Encore").requireView(), "Encore")
        shows(opened(home, YouTubeActivity::class.java), YouTubeDetailFragment::class.java, "Encore", "The last song of the night")
    }
}
