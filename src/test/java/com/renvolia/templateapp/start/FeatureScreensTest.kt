/*
 * Tests each feature screen end to end through the FeatureScreens helpers, mostly starting from
 * home() with features.json served. Pages are reached as a user reaches them: by drawer picks and
 * taps, with new activities built from the intents the previous page started. Each test then
 * asserts what is seen on screen, which activity starts, and what the core, preferences or player
 * hold afterwards. Start-up and feed loads run on background threads, so every check is preceded
 * by a wait through AppStartup.pumpUntil or shows.
 */
package com.renvolia.templateapp.start

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import android.view.View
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
import android.content.Intent
import android.net.Uri
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.player.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.fragment.areas.AreasFragment
import com.renvolia.templateapp.view.fragment.settings.SettingsFragment
import com.renvolia.templateapp.view.fragment.alarmsettings.AlarmSettingsFragment
import com.renvolia.framework.mvvvm.view.TimePickerFragment
import provider.AlarmProvider
import player.core.PlayerEventListener
import com.renvolia.templateapp.view.view.AreasRecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import com.renvolia.templateapp.view.view.LorraTecRecyclerView
import com.renvolia.templateapp.view.view.PlaybarCollapsed
import com.renvolia.templateapp.view.fragment.tracks.TracksFragment
import com.renvolia.templateapp.view.fragment.social.SocialFragment
import com.renvolia.templateapp.view.fragment.webview.WebDetailFragment
import com.renvolia.templateapp.view.activity.webview.WebViewActivity

/** The feature screens' jobs, from the drawer menu and settings down to each list's detail. */
@RunWith(AppHostTestRunner::class)
class FeatureScreensTest : FeatureScreens() {

    @Test
    fun theAreasRowInSettingsOpensTheAreasScreenAndStoresThePick() {
        val home = home()
        pick(home, "Settings")
        // shows waits until the settings page is visible with "Your area" seen on screen.
        val settings = shows(home, SettingsFragment::class.java, "Your area")
        tap(settings.requireView(), "Your area")
        // The areas row starts an activity, so the intent is read from home's shadow, the same
        // steps opened takes.
        AppStartup.pumpUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AreasActivity::class.java.name, started?.component?.className)

        val areas = Robolectric.buildActivity(AreasActivity::class.java, started).setup().get()
        val page = shows(areas, AreasFragment::class.java, "Local news and travel for where you are", "North", "South").requireView()
        // The two areas appear in this order, each once.
        assertEquals(listOf("North", "South"), texts(page).filter { it == "North" || it == "South" })
        tap(page, "South")
        // A touch on an area finishes the areas activity, which is what this waits for.
        AppStartup.pumpUntil(5_000) { areas.isFinishing }
        assertEquals("south", TemplateAppCore.currentArea?.id)
        // The preferences file is named after the app_name string. The pick is stored as the area
        // id under "app_area_guid", matching the core's currentArea.
        val settingsFile = areas.getString(R.string.app_name)
        assertEquals("south", areas.getSharedPreferences(settingsFile, Context.MODE_PRIVATE).getString("app_area_guid", null))
        assertTrue(areas.isFinishing)
    }

    /** At first start, a touch on an area stores it and the start goes on to home, while a song is playing now. */
    @Test
    fun theAreaPickAtFirstStartGoesOnToHomeWhileASongIsPlaying() {
        // Start-up data with a tracks feature and areas: a song is playing now and no area is picked yet.
        startWithTracks("tracks_area_features.json")
        // Start-up loads the tracks feed in the background, so this waits until the song playing
        // now is known to the core.
        AppStartup.pumpUntil(10_000) { TemplateAppCore.nowPlaying?.title == "Harbour Lights" }
        assertEquals("Harbour Lights", TemplateAppCore.nowPlaying?.title)
        // From the launcher page, the start-up flow shows the areas page; the user touches an area.
        val areas = opened(Robolectric.buildActivity(IntroActivity::class.java).setup().get(), AreasActivity::class.java)
        tap(shows(areas, AreasFragment::class.java, "North", "South").requireView(), "South")
        // The flow goes on to home with the area picked.
        opened(areas, HomeActivity::class.java)
        assertEquals("south", TemplateAppCore.currentArea?.id)
    }

    @Test
    fun theAlarmPageShowsItsRowsAndTheAlarmsTimeAndAPickedTime() {
        val home = home()
        // as the drawer's alarm icon opens it through the page router
        home.showAlarmSettings()
        shows(home, AlarmSettingsFragment::class.java, "Alarm on", "Repeat")
        // a new alarm takes the current time
        val time = "%02d:%02d".format(AlarmProvider.alarm.hour, AlarmProvider.alarm.minute)
        tap(shows(home, AlarmSettingsFragment::class.java, time).requireView(), time)
        // The time picker is shown as a TimePickerFragment under the tag "timepicker", and its
        // dialog is a TimePickerDialog.
        val picker = (home.supportFragmentManager.findFragmentByTag("timepicker") as TimePickerFragment).dialog as TimePickerDialog
        // updateTime sets 8:15 directly, without working the dial.
        picker.updateTime(8, 15)
        // A frame lays the dialog out before its confirm button is touched.
        UserView.frame()
        UserView.touch(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // After the confirm, the page shows the picked time with the same padding.
        shows(home, AlarmSettingsFragment::class.java, "08:15")
    }

    @Test
    fun theMenuOpensEachFeatureScreenWithItsFeedItems() {
        val home = home()

        pick(home, "Schedule")
        // The rows' times come from schedule(): the 06:00 and 10:00 placeholders give the range
        // "06:00 - 10:00", and so on for the next show.
        shows(home, ScheduleFragment::class.java, "Today", "Breakfast Show", "06:00 - 10:00", "Midday Mix", "10:00 - 14:00")

        // Each pick replaces the page shown in home, so every shows call looks for a newly visible
        // fragment.
        pick(home, "News")
        shows(home, NewsFragment::class.java, "Bridge reopens", "Festival line-up")

        pick(home, "Podcasts")
        shows(home, OnDemandChannelsFragment::class.java, "Late Jazz", "Talk Time")

        pick(home, "Videos")
        shows(home, YouTubeFragment::class.java, "Studio session", "Backstage")

    }

    /** A shared PLAY link opens the app from its launcher page and plays what it names: a station, then an episode. */
    @Test
    fun aSharedPlayLinkOpensTheAppAndPlaysWhatItNames() {
        serve()
        // No home activity is built here; each link opens the app from its launcher page.
        startWith("features.json")
        // Auto-play on start-up is off: only a link plays. The player reports what it starts to play.
        assertFalse(TemplateAppCore.shouldAutoPlayOnStartup())
        // Titles are recorded in the order they first start buffering, each only once.
        val played = mutableListOf<String?>()
        Player.addPlayerEventListener(object : PlayerEventListener {
            override fun playerEventReceived(event: AIMPlayerEvent) {
                // The title check skips a service that is already in the list, so buffering again
                // on the same station adds nothing.
                if (event.playbackState == PlaybackState.BUFFERING && Player.currentService?.title !in played) played += Player.currentService?.title
            }
        })
        val app = RuntimeEnvironment.getApplication()
        // The user taps a shared link: the system hands it to the launcher page.
        fun tapLink(path: String): IntroActivity {
            // The link is the dynamic link base with a path, marked BROWSABLE the way a browser
            // hands links on.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.dynamic_link_base_url) + path)).addCategory(Intent.CATEGORY_BROWSABLE)
            // Fails unless the manifest routes such a link to IntroActivity.
            assertEquals(IntroActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
            return Robolectric.buildActivity(IntroActivity::class.java, link).setup().get()
        }

        // A station's link: the first open asks for the user's area, then home opens on station two and plays it.
        val areas = opened(tapLink("/STATION/PLAY?stationId=station-two"), AreasActivity::class.java)
        tap(shows(areas, AreasFragment::class.java, "North").requireView(), "North")
        opened(areas, HomeActivity::class.java)
        AppStartup.pumpUntil(5_000) { played.isNotEmpty() }
        assertEquals("station-two", TemplateAppCore.currentStation?.stationId)
        // Exactly one title has buffered: station two, and nothing before it.
        assertEquals(listOf("Radio Two"), played)

        // An episode's link: home opens on station one and the podcast's second episode plays.
        opened(tapLink("/ON_DEMAND/PLAY?stationId=station-one&featureId=od-one&feedId=jazz&itemId=e2"), HomeActivity::class.java)
        // The episode may start after a retried stream, so the wait is longer and ends once its
        // title has buffered.
        AppStartup.pumpUntil(10_000) { "Night train" in played }
        assertEquals("station-one", TemplateAppCore.currentStation?.stationId)
        // Station two's streams are not served: a failure of theirs that the player handles after the station
        // change is retried under station one, which may so start before the episode.
        assertEquals("Night train", played.last())
    }

    @Test
    fun eachFeatureListOpensItsDetail() {
        val home = home()

        pick(home, "Schedule")
        tap(shows(home, ScheduleDayFragment::class.java, "Breakfast Show").requireView(), "Breakfast Show")
        // "Today 06:00" comes from the 06 placeholder that schedule() fills in with today's date.
        val episode = shows(opened(home, ScheduleActivity::class.java), ScheduleDetailFragment::class.java, "Breakfast Show", "Today 06:00", "Wake up with us")
        // The title, the time and the description must stand one below another on screen.
        readsInOrder(episode.requireView(), "Breakfast Show", "Today 06:00", "Wake up with us")

        pick(home, "News")
        tap(shows(home, NewsFeedFragment::class.java, "Photo gallery").requireView(), "Photo gallery")
        val news = opened(home, NewsActivity::class.java)
        // "2/2" is checked only as text seen on the detail page, next to the presence of a gallery
        // item fragment.
        shows(news, NewsDetailFragment::class.java, "Photo gallery", "2/2")
        assertTrue(pages(news.supportFragmentManager).any { it is NewsGalleryItemFragment })

        pick(home, "Podcasts")
        tap(shows(home, OnDemandChannelsFragment::class.java, "Late Jazz").requireView(), "Late Jazz")
        val od = opened(home, OnDemandActivity::class.java)
        tap(shows(od, OnDemandFragment::class.java, "Blue notes", "Night train").requireView(), "Blue notes")
        // The detail shows the episode's date and duration as one string, under the title.
        readsInOrder(shows(od, OnDemandDetailFragment::class.java, "Blue notes", "13 Dec 2026 | 30m 0s").requireView(), "Blue notes", "13 Dec 2026 | 30m 0s")

        pick(home, "Videos")
        tap(shows(home, YouTubeFragment::class.java, "Studio session").requireView(), "Studio session")
        val video = shows(opened(home, YouTubeActivity::class.java), YouTubeDetailFragment::class.java, "Studio session", "Live in the studio")
        readsInOrder(video.requireView(), "Studio session", "Live in the studio")
    }

    /** The web feature's link list: each link's title is seen, and a touch opens that link. */
    @Test
    fun theWebLinkListShowsEachLinkAndATouchOpensIt() {
        val home = home()
        pick(home, "Links")
        val links = shows(home, WebDetailFragment::class.java, "Tide tables", "Ferry times")
        tap(links.requireView(), "Ferry times")
        val page = opened(home, WebViewActivity::class.java)
        // The link's url reaches the web page through the EXTRA_URL extra of the intent it was
        // started with.
        assertEquals("https://ferries.example/times", page.intent.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun theDrawersStationSwitcherChangesStationFromTheTracksPageWhileASongIsPlaying() {
        // Start-up data with tracks and social features: station one has a song playing now.
        startWithTracks()
        // From the launcher page, as a user opens the app: reaching home, the player holds the
        // current station and the play bar shows the song.
        val home = opened(Robolectric.buildActivity(IntroActivity::class.java).setup().get(), HomeActivity::class.java)
        val bar = views(home.window.decorView, PlaybarCollapsed::class.java).single()
        AppStartup.pumpUntil(10_000) { laidOut(bar); seenTexts(bar, "Harbour Lights").isNotEmpty() }
        // On failure, the message lists every text in the play bar.
        assertTrue(texts(bar).toString(), seenTexts(bar, "Harbour Lights").isNotEmpty())
        // The social page lists its posts; its observers stay on when another page opens.
        pick(home, "Social")
        shows(home, SocialFragment::class.java, "Morning show starts now")
        // The drawer opens the tracks page, whose rows show the song playing now.
        pick(home, "Tracks")
        shows(home, TracksFragment::class.java, "Harbour Lights", "Paper Moon")

        // The drawer's station switcher holds the other station's card; a touch on it changes
        // station, and home opens again on the other station.
        val drawer = views(home.window.decorView, DrawerLayout::class.java).single()
        drawer.openDrawer(GravityCompat.START)
        AppStartup.pumpUntil(2_000) { laidOut(drawer); drawer.isDrawerOpen(GravityCompat.START) }
        // getChildAt(0) is the first bound card of the switcher list, and its first ImageView is
        // the part that is touched.
        val card = views(home.window.decorView, LorraTecRecyclerView::class.java).single().getChildAt(0)
        UserView.touch(views(card, ImageView::class.java).first())
        // The change takes two hops: home starts StationChangeActivity, and that activity starts
        // HomeActivity again.
        val next = opened(opened(home, StationChangeActivity::class.java), HomeActivity::class.java)
        assertEquals("station-two", TemplateAppCore.currentStation?.stationId)
        val nextBar = views(next.window.decorView, PlaybarCollapsed::class.java).single()
        // The new home's play bar must show the name of station two.
        AppStartup.pumpUntil(5_000) { laidOut(nextBar); seenTexts(nextBar, "Radio Two").isNotEmpty() }
        assertTrue(texts(nextBar).toString(), seenTexts(nextBar, "Radio Two").isNotEmpty())
    }

    /** Fails unless the seen [texts] of [page] stand one below another, in this order, without overlap. */
    private fun readsInOrder(page: View, vararg texts: String) {
        // first() and !! fail the test unless every text is seen and has a place on screen.
        val rects = texts.map { text -> UserView.rectOnScreen(seenTexts(page, text).first())!! }
        // Consecutive pairs are compared: for texts A, B and C, B.top must be at least A.bottom
        // and C.top at least B.bottom, so edges that touch still pass.
        rects.zipWithNext().forEachIndexed { i, (above, below) ->
            assertTrue("\"${texts[i + 1]}\" $below is not below \"${texts[i]}\" $above", below.top >= above.bottom)
        }
    }
}
