/*
 * Supplies the shared set-up and user-like actions of the feature screen tests. A MockWebServer
 * serves the test feeds, and the start-up data is edited so that station one points at it. serve
 * sets the dispatcher and starts the server, so home() calls it before startWith, whose resources
 * have "{server}" replaced by the server's address. pick, tap and shows then act as a user would:
 * each pumps the main looper, lays out the window and looks only at text that UserView reports as
 * seen, before touching it or asserting on it. stop shuts the server and clears the system
 * property that startWith sets.
 */
package com.renvolia.templateapp.start

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.renvolia.templateapp.R
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.view.DrawerRecyclerView
import menu.MenuAdapter
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment
import com.renvolia.templateapp.view.fragment.schedule.scheduleday.ScheduleDayFragment
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment
import com.renvolia.templateapp.view.fragment.news.NewsFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment
import com.renvolia.templateapp.view.fragment.schedule.ScheduleFragment
import com.renvolia.templateapp.view.fragment.youtube.YouTubeFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.fragment.settings.SettingsFragment
import com.renvolia.templateapp.view.view.AreasRecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The set-up of the screen tests that reach the features the shipped start-up data does not name:
 * start-up data with a schedule, news, on-demand, YouTube and web feature and an area config (test
 * resources, feeds from a local server), and the taps a user makes to reach each screen.
 */
abstract class FeatureScreens {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server,
     * which stop shuts down afterwards.
     */
    protected val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
        // startWith sets this property for the whole JVM, so clearing it keeps it out of the next
        // test.
        System.clearProperty("robolectric.createActivityContexts")
    }

    /**
     * The server's address, read once: a feed served while the test ends must not ask the server for
     * it (url() waits for the lock that shutdown holds while it waits for the feed to be served).
     */
    protected val address by lazy { server.url("").toString().trimEnd('/') }

    /**
     * Test resources are read from /start/ on the classpath. Every "{server}" becomes the server's
     * base without a trailing slash, so "{server}/rss/local" turns into a full url ending in
     * /rss/local.
     */
    protected fun resource(name: String) = javaClass.getResource("/start/$name")!!.readText().replace("{server}", address)

    /** Today's schedule: "{HH}" is today at that hour, local time, as the feed writes times. */
    protected fun schedule(): String {
        // The English locale keeps the digits and fields of the formatted text fixed whatever the
        // machine's default locale is. Z writes the numeric zone offset of the default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        var json = resource("schedule.json")
        for (hour in listOf(6, 10, 14, 18)) {
            // Milliseconds are left as they are, but the pattern drops them. For hour 14, "{14}"
            // becomes today's date at 14:00:00 followed by the local offset.
            val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
            json = json.replace("{%02d}".format(hour), format.format(at.time))
        }
        return json
    }

    /** [seconds] of silence as a WAV file (8 kHz, 16-bit mono), as the tests serve station streams and audio adverts. */
    protected fun wav(seconds: Int): ByteArray = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + 16_000 * seconds).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(16_000 * seconds).array() + ByteArray(16_000 * seconds)

    /** Points the streams of the start-up data's station one at the local server (its /streams/ paths). */
    protected fun localStreams(startup: JSONObject) {
        val streams = startup.getJSONArray("stations").getJSONObject(0).getJSONArray("audioStreams")
        // Only the first station's audioStreams change. Each url keeps its path, and only the
        // shipped host prefix is swapped for the server's address.
        for (i in 0 until streams.length()) streams.getJSONObject(i).run { put("url", getString("url").replace("http://127.0.0.1:8080", address)) }
    }

    /** Serves the test feeds, and the [more] paths with their bodies. */
    protected fun serve(vararg more: Pair<String, () -> String>) {
        // Paths in more are looked up before the built-in ones, so a test can override a path such
        // as "/schedule/one.json". When more holds a path twice, toMap keeps the last one.
        val extra = more.toMap()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // encodedPath leaves out the query, so "/rss/search?q=x" matches "/rss/search" and
                // q is read separately.
                val path = request.requestUrl!!.encodedPath
                // Bodies are built per request, so schedule times are computed when the feed is
                // fetched and a lambda in more runs on every request. Unknown paths return 404
                // before any body is built.
                val body = extra[path]?.invoke() ?: when (path) {
                    "/schedule/one.json" -> schedule()
                    "/rss/local" -> resource("news.rss")
                    "/od/jazz" -> resource("od_jazz.rss")
                    "/od/talk" -> resource("od_talk.rss")
                    "/youtube/clips" -> resource("youtube.xml")
                    "/social/one" -> resource("social_one.json")
                    // The search URLs list the feed's items that hold the query.
                    "/rss/search" -> matching(resource("news.rss"), request.requestUrl!!.queryParameter("q")!!)
                    "/od/search" -> matching(resource("od_jazz.rss"), request.requestUrl!!.queryParameter("q")!!)
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(body)
            }
        }
        // Each call sets the dispatcher and starts this one server, so serve is called once per
        // test, before anything reads address.
        server.start()
    }

    /**
     * The non-greedy match with DOT_MATCHES_ALL takes each item on its own, even across lines.
     * Items holding the query, ignoring case, stay and the rest become empty, while the channel
     * header outside the items is kept.
     */
    private fun matching(feed: String, query: String) =
        feed.replace(Regex("<item>.*?</item>", RegexOption.DOT_MATCHES_ALL)) { if (it.value.contains(query, true)) it.value else "" }

    /**
     * Walks the tree depth first into one shared list: a view before its children, and children in
     * index order, so the result follows layout order.
     */
    protected fun <T : View> views(v: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(v)) out += cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), cls, out)
        return out
    }

    protected fun texts(v: View) = views(v, TextView::class.java).map { it.text.toString() }

    /** Lets the window lay out and draw [root]'s page at its own size (a phone's, robolectric.properties). */
    @Suppress("UNUSED_PARAMETER")
    protected fun laidOut(root: View) = UserView.frame()

    /** Picks the drawer's menu item named [title], as a user does: its row is scrolled to and its title tapped. */
    protected fun pick(home: HomeActivity, title: String) {
        // single() fails unless the page holds exactly one drawer.
        val drawer = views(home.window.decorView, DrawerLayout::class.java).single()
        drawer.openDrawer(GravityCompat.START)
        // Each poll lays out again, which lets the drawer's slide advance frame by frame until it
        // reports open.
        AppStartup.pumpUntil(2_000) { laidOut(drawer); drawer.isDrawerOpen(GravityCompat.START) }
        val menu = views(home.window.decorView, DrawerRecyclerView::class.java).single()
        // The menu only binds rows near the screen, so scrolling to the item's adapter index makes
        // its row exist before it is looked for.
        menu.scrollToPosition((menu.adapter as MenuAdapter).navItems.indexOfFirst { it.title == title })
        // Waits until the scrolled-to row is bound and its title is among the menu's texts.
        AppStartup.pumpUntil(2_000) { laidOut(home.window.decorView); title in texts(menu) }
        tap(menu, title)
        // The drawer slides shut before the user touches the page (a touch on its scrim would only close it).
        AppStartup.pumpUntil(2_000) { laidOut(drawer); !drawer.isDrawerVisible(GravityCompat.START) }
    }

    /** The text views in [root] that read [text] and that a user sees. */
    protected fun seenTexts(root: View, text: String) = views(root, TextView::class.java).filter { it.text.toString() == text && UserView.seen(it) }

    /** Taps the text [text] in [root] as a user does: a touch at the centre of the text on screen. */
    protected fun tap(root: View, text: String) {
        // Waits up to two seconds for a seen copy of the text. If none appears, any TextView
        // holding the text is touched, and first() throws when no view holds it at all.
        AppStartup.pumpUntil(2_000) { laidOut(root); seenTexts(root, text).isNotEmpty() }
        val v = seenTexts(root, text).firstOrNull() ?: views(root, TextView::class.java).first { it.text.toString() == text }
        UserView.touch(v)
    }

    /** The activity [from] started, of class [cls], created from the intent it was started with. */
    protected fun <A : Activity> opened(from: Activity, cls: Class<A>): A {
        // nextStartedActivity removes the intent it returns, so each call to opened consumes one
        // start and a later call sees the next one.
        AppStartup.pumpUntil(5_000) { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // The new activity is built from the same intent, so its data and extras reach it; the
        // activity in from stays alive.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Parents come before the fragments of their child managers, so pages nested inside other
     * pages are found too.
     */
    protected fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }

    /** Waits until the page of [cls] is shown with all of [items] seen (on screen, uncovered), and returns it. */
    protected fun <F : Fragment> shows(home: FragmentActivity, cls: Class<F>, vararg items: String): F {
        var page: F? = null
        // Until a page exists, every item counts as unseen.
        fun unseen() = page?.view?.let { v -> items.filter { seenTexts(v, it).isEmpty() } } ?: items.toList()
        AppStartup.pumpUntil(10_000) {
            laidOut(home.window.decorView)
            // page is looked up again on each poll, so a fragment that replaces an earlier one of
            // the same class is picked up.
            page = pages(home.supportFragmentManager).filterIsInstance(cls).firstOrNull { it.isVisible }
            page != null && unseen().isEmpty()
        }
        // Runs after the wait, for failures only: each unseen text is reported as absent from the
        // page, or with its place on screen and the view that covers it.
        val why = unseen().map { text ->
            val v = page?.view?.let { p -> views(p, TextView::class.java).firstOrNull { it.text.toString() == text } }
            if (v == null) "$text: not in the page" else "$text: on screen ${UserView.rectOnScreen(v)}, covered by ${UserView.coveredBy(v)}"
        }
        // The message also lists every page with its visibility. The assertion passes only when a
        // page was found and no item is unseen, which makes page!! below hold.
        assertTrue("${cls.simpleName} (shown: ${page != null}) " + why + " " + pages(home.supportFragmentManager).map { it.javaClass.simpleName + ":" + it.isVisible }, page != null && why.isEmpty())
        return page!!
    }

    /**
     * Starts the app on the shipped start-up data with the features (and area) of the test resource
     * [name] added to station one, after [edit] changed that station.
     */
    protected fun startWith(name: String, edit: (JSONObject) -> Unit = {}) {
        val extra = JSONObject(resource(name))
        AppStartup.cacheStartup { startup ->
            extra.opt("area")?.let { startup.put("area", it) }
            val station = startup.getJSONArray("stations").getJSONObject(0)
            // edit runs before the features are appended, so it sees the station's shipped feature
            // list; the added features go to its end in resource order.
            edit(station)
            val added = extra.getJSONArray("features")
            for (i in 0 until added.length()) station.getJSONArray("features").put(added.get(i))
        }
        // initialised fails the test unless the core reports one of the initialised states.
        AppStartup.initialised()
        // The property is set only after start-up, so the start-up itself runs without it, and
        // activities built later in the test run with it.
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    /** Starts the app with the tracks feature (and area) of [name], its feed served: a song playing now, one before. */
    protected fun startWithTracks(name: String = "tracks_features.json") {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        // now is read once when serve is called: the current song started one minute earlier and
        // the one before it five minutes earlier. The feed body is rebuilt on each request from
        // these fixed times.
        val now = System.currentTimeMillis()
        serve("/tracks" to { resource("tracks.json").replace("{now}", format.format(Date(now - 60_000))).replace("{before}", format.format(Date(now - 300_000))) })
        startWith(name)
    }

    /** Starts the app on the test start-up data [features] and opens HomeActivity on its first page. */
    protected fun home(features: String = "features.json"): HomeActivity {
        // The dispatcher is set and the server started before startWith reads address into the
        // start-up data.
        serve()
        startWith(features)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until HomeFragment is shown before the menu is looked at.
        shows(home, HomeFragment::class.java)
        // The drawer lists each menu item under its title, one row each.
        val menu = views(home.window.decorView, DrawerRecyclerView::class.java).single()
        val titles = (menu.adapter as MenuAdapter).navItems.map { it.title }
        // Waits until every title in the adapter is bound as a row's text.
        AppStartup.pumpUntil(2_000) { laidOut(home.window.decorView); texts(menu).containsAll(titles) }
        // Equal lists mean each title appears once and in adapter order. A title missing from the
        // menu's texts, or shown twice, fails here.
        assertEquals(titles, texts(menu).filter { it in titles })
        return home
    }
}
