package com.renvolia.templateapp.view.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.start.UserView
import com.renvolia.templateapp.view.TestHostActivity
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The screens whose content comes from a station's feeds, served here by a local server. */
@RunWith(AppHostTestRunner::class)
class FeedFragmentJobsTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> views(v: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(v)) out += cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), cls, out)
        return out
    }

    private fun texts(v: View) = views(v, TextView::class.java).map { it.text.toString() }.filter { it.isNotEmpty() }

    /** The text view in [root] reading [text] that a user sees (on screen, uncovered), if any. */
    private fun seen(root: View, text: String) = views(root, TextView::class.java).firstOrNull { it.text.toString() == text && UserView.seen(it) }

    /** Adds the feature to the current station and re-initialises the content repos, as a station change does. */
    private fun station(feature: Startup.Station.Feature) {
        AppStartup.initialised()
        TemplateAppCore.currentStation!!.features!!.add(feature)
        NewsFeedRepo.init(StartupFeedRepo.startup!!)
        ODFeedRepo.init(StartupFeedRepo.startup!!)
    }

    private fun pull(root: View) {
        val pull = views(root, SwipeRefreshLayout::class.java).first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun aPullOnTheNewsFeedLoadsItsItemsAndATapOpensTheNativeDetail() {
        server.enqueue(MockResponse().setBody(
            "<rss version=\"2.0\"><channel><title>Local</title>" +
                "<item><title>Bridge reopens</title><link>http://news.example/1</link><guid>n1</guid><description>Traffic flows again</description></item>" +
                "<item><title>Festival line-up</title><link>http://news.example/2</link><guid>n2</guid><description>Three days of music</description></item>" +
                "</channel></rss>"))
        val feed = Startup.Station.Feed().apply { id = "local"; title = "Local"; url = server.url("/rss/local").toString() }
        station(Startup.Station.Feature().apply { id = "news"; type = Startup.FeatureType.RSS; title = "News"; useNativeView = true; feeds = arrayListOf(feed) })
        val host = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        val fragment = host.show(NewsFeedFragment.newInstance("news", "local"))
        idle()
        val root = fragment.requireView()
        pull(root)
        val list = views(root, RecyclerView::class.java).first()
        AppStartup.pumpUntil(10_000) { UserView.frame(); seen(list, "Bridge reopens") != null && seen(list, "Festival line-up") != null }

        assertEquals("/rss/local", server.takeRequest().path)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(texts(rows[0]).contains("Bridge reopens"))
        assertTrue(texts(rows[1]).contains("Festival line-up"))
        UserView.touch(seen(list, "Festival line-up")!!)
        idle()
        assertTrue(host.navigations.toString(), host.navigations.contains("showNewsDetailPage(news, local, 1)"))
    }

    @Test
    fun aPullOnAPodcastChannelListsItsEpisodesAndATapOpensTheEpisode() {
        server.enqueue(MockResponse().setBody(
            "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel><title>Late Jazz</title>" +
                "<item><title>Blue notes</title><guid>e1</guid><pubDate>Sun, 13 Dec 2026 22:00:00 GMT</pubDate><itunes:duration>30:00</itunes:duration>" +
                "<enclosure url=\"${server.url("/audio/e1.mp3")}\" type=\"audio/mpeg\" length=\"1000\"/></item>" +
                "<item><title>Night train</title><guid>e2</guid><pubDate>Sat, 12 Dec 2026 22:00:00 GMT</pubDate><itunes:duration>45:00</itunes:duration>" +
                "<enclosure url=\"${server.url("/audio/e2.mp3")}\" type=\"audio/mpeg\" length=\"1000\"/></item>" +
                "</channel></rss>"))
        val feed = Startup.Station.Feed().apply { id = "jazz"; title = "Late Jazz"; url = server.url("/od/jazz").toString() }
        station(Startup.Station.Feature().apply { id = "od"; type = Startup.FeatureType.ON_DEMAND; title = "Podcasts"; feeds = arrayListOf(feed) })
        val host = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        val root = host.show(OnDemandFragment.newInstance("od", "jazz")).requireView()
        idle()
        pull(root)
        AppStartup.pumpUntil(10_000) { UserView.frame(); seen(root, "Blue notes") != null && seen(root, "Night train") != null }

        assertEquals("/od/jazz", server.takeRequest().path)
        val list = views(root, RecyclerView::class.java).first { it.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(texts(rows[0]).contains("Blue notes"))
        assertTrue(texts(rows[1]).contains("Night train"))
        UserView.touch(seen(root, "Night train")!!)
        idle()
        assertTrue(host.navigations.toString(), host.navigations.any { it.startsWith("showOnDemandDetailPage(") })
    }

    @Test
    fun aPodcastEpisodeStillShowsOnItsDetailPageWhenItsScreenIsRecreated() {
        server.enqueue(MockResponse().setBody(
            "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel><title>Late Jazz</title>" +
                "<item><title>Blue notes</title><guid>e1</guid><pubDate>Sun, 13 Dec 2026 22:00:00 GMT</pubDate><itunes:duration>30:00</itunes:duration>" +
                "<enclosure url=\"${server.url("/audio/e1.mp3")}\" type=\"audio/mpeg\" length=\"1000\"/></item>" +
                "</channel></rss>"))
        val feed = Startup.Station.Feed().apply { id = "jazz"; title = "Late Jazz"; url = server.url("/od/jazz").toString() }
        station(Startup.Station.Feature().apply { id = "od"; type = Startup.FeatureType.ON_DEMAND; title = "Podcasts"; feeds = arrayListOf(feed) })
        val channel = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        val root = channel.show(OnDemandFragment.newInstance("od", "jazz")).requireView()
        idle()
        pull(root)
        AppStartup.pumpUntil(10_000) { UserView.frame(); seen(root, "Blue notes") != null }

        val screen = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        screen.get().show(OnDemandDetailFragment.newInstance(ODFeedRepo.getODItems().single { it.theTitle == "Blue notes" }))
        idle()
        screen.recreate()
        idle()
        val detail = screen.get().supportFragmentManager.fragments.filterIsInstance<OnDemandDetailFragment>().single()
        assertTrue(texts(detail.requireView()).toString(), texts(detail.requireView()).contains("Blue notes"))
    }
}
