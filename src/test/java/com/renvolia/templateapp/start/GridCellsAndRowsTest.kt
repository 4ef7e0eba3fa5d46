/*
 * Drives the home screen from its drawer into the contacts, other-apps, social, settings and
 * stations pages, and checks that a tap on a cell or row has the right effect: a call intent, a
 * store view intent, a web view, a toggled setting or a station change. Both tests build their
 * home through gridHome, which puts a social endpoint in front of the feeds dispatcher that serve
 * installs and then starts on grid start-up data with the chosen menu layout. Each step picks a
 * drawer entry, gets the page fragment through shows with the texts it must have, taps, and takes
 * the next started activity off the Robolectric shadow so later steps see only their own intent.
 */
package com.renvolia.templateapp.start

import android.content.Intent
import android.widget.ImageButton
import android.widget.ImageView
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AIMSwitch
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.fragment.stations.StationsFragment
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import com.renvolia.templateapp.view.fragment.contacts.ContactsFragment
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragment
import com.renvolia.templateapp.view.fragment.settings.SettingsFragment
import com.renvolia.templateapp.view.fragment.social.SocialFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The grid cells and rows whose click listener sits on a wrapper: the drawer menu as a grid, the
 * contacts, other apps and station cells, the social rows and the settings' switch rows. Each is
 * reached from the drawer on start-up data that names these features, and tapped where its content
 * shows.
 */
@RunWith(AppHostTestRunner::class)
class GridCellsAndRowsTest : FeatureScreens() {

    /** HomeActivity on start-up data with the [menu] layout and the contact, apps and social features. */
    private fun gridHome(menu: String = "grid"): HomeActivity {
        // serve must run first, because it installs the dispatcher that the wrapper below keeps as
        // feeds and falls back to for every other path.
        serve()
        val feeds = server.dispatcher
        // Only the path /social/one is answered here, with social_one.json; everything else goes
        // to the earlier dispatcher, so the start-up and feed data still load.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/social/one") MockResponse().setBody(resource("social_one.json"))
                else feeds.dispatch(request)
        }
        // The menu layout is written into the start-up data before the activity is built, so the
        // activity reads it: the default gives "grid" and the second test passes "list".
        startWith("grid_features.json") { it.put("menuLayout", menu) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Returning only once the home fragment shows means each test's first pick happens on a
        // started home.
        shows(home, HomeFragment::class.java)
        return home
    }

    @Test
    fun theGridMenuOpensEachPageAndEachCellOrRowDoesItsJob() {
        val home = gridHome()

        // menu_grid_cell: every pick below taps a menu cell's title
        pick(home, "Contact us")
        // The studio call cell must start an activity whose data carries the number from the test
        // data; orEmpty turns a missing intent into a failing contains rather than a null crash.
        tap(shows(home, ContactsFragment::class.java, "Call the studio").requireView(), "Call the studio")
        // nextStartedActivity takes the intent off the shadow's queue, so the store check below
        // reads the next start and not this call.
        val call = shadowOf(home).nextStartedActivity
        assertTrue("$call", call?.dataString.orEmpty().contains("+10000000001"))

        pick(home, "Our apps")
        tap(shows(home, OtherAppsFragment::class.java, "Sister App").requireView(), "Sister App")
        val store = shadowOf(home).nextStartedActivity
        // The store cell opens its link with a plain ACTION_VIEW on the URL as given.
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://play.example/sister", store?.dataString)

        pick(home, "Social")
        val social = shows(home, SocialFragment::class.java, "Morning show starts now", "Tickets for the festival")
        tap(social.requireView(), "Morning show starts now")
        // The web view start may not be queued when the tap returns, so the clock is pumped for up
        // to five seconds; peek leaves the intent on the queue for the read below.
        AppStartup.pumpUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null }
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web?.component?.className)
        // The expected URL is built from server.url because the post points at the local server,
        // whose port differs between runs.
        assertEquals(server.url("/posts/1").toString(), web?.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun aSettingsSwitchRowTakesATouchOnItsSwitchAndAStationCellAsksForThatStation() {
        // Passing "list" as the menu layout puts the drawer in list layout for this test.
        val home = gridHome("list")
        pick(home, "Settings")
        // Waiting for every row's text means all the switch rows are laid out before the first
        // switch is taken.
        val settings = shows(home, SettingsFragment::class.java, "Privacy policy", "Terms of use",
            "Auto-play on start-up", "High quality stream", "Notifications").requireView()

        // setting_row: the first switch row is auto play
        val autoPlay = TemplateAppCore.shouldAutoPlayOnStartup()
        // The setting is read before the touch and compared after, so the test holds whichever way
        // the stored value starts: one touch on the switch must invert it.
        UserView.touch(views(settings, AIMSwitch::class.java).first())
        assertEquals(!autoPlay, TemplateAppCore.shouldAutoPlayOnStartup())

        // station_item_grid_cell: the stations page, as the page router opens it for a stations feature
        // (search's "see all"); the cell shows the station's logo alone, a touch on it asks for that station
        home.showStationsPage()
        // The page's view is taken once and searched again on every pass below, since its cells
        // appear only after layout.
        val stations = shows(home, StationsFragment::class.java).requireView()
        var logo: ImageView? = null
        // Each pass lays out the window and skips AIMImageView and ImageButton, so only a plain
        // ImageView counts as the cell's logo; the wait ends once that logo is seen on screen.
        AppStartup.pumpUntil(5_000) {
            laidOut(home.window.decorView)
            logo = views(stations, ImageView::class.java).firstOrNull { it !is AIMImageView && it !is ImageButton }
            logo?.let { UserView.seen(it) } == true
        }
        UserView.touch(logo!!)
        // The station change start is awaited the same way as the web view above, and its intent
        // must carry station-two as its station id.
        AppStartup.pumpUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null }
        val change = shadowOf(home).nextStartedActivity
        assertEquals(StationChangeActivity::class.java.name, change?.component?.className)
        assertEquals("station-two", change?.getStringExtra(StationChangeActivity.EXTRA_STATION_ID))
    }
}
