/*
 * Opens each screen that TAActivity can start, on a core started from the shipped data, and checks
 * what the user gets. It checks stored alarm days, a station switch returning home, a saved
 * default station, a web page below its controls, and a full-screen video page. Every screen is
 * opened through open, which makes sure the core is up before the activity is built. The screens
 * get activity contexts through a system property that is set before each test and cleared after
 * it. The user's taps go through UserView, so each tapped view must be laid out, seen and
 * uncovered.
 */
package com.renvolia.templateapp.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import alarms.AlarmAccess
import com.renvolia.framework.alarm.Alarm
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.start.UserView
import com.renvolia.framework.mvvvm.view.AIMImageButton
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.activity.video.VideoActivity
import com.renvolia.templateapp.view.fragment.video.VideoFragment
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import preferences.UserPreferences

/**
 * The screens that TAActivity opens, each on a core started from the shipped data (AppStartup).
 */
@RunWith(AppHostTestRunner::class)
class ScreenJobsTest {

    /**
     * Screens get activity contexts, as on a device (the play bar reads the activity's display,
     * which Robolectric's default contexts refuse).
     */
    @Before
    fun activityContexts() {
        // The property must be set before any activity is built, which is why it is set in @Before
        // rather than inside the tests.
        System.setProperty(ACTIVITY_CONTEXTS, "true")
    }

    @After
    fun defaultContexts() {
        // It is cleared after each test, so other test classes get Robolectric's default contexts.
        System.clearProperty(ACTIVITY_CONTEXTS)
    }

    /**
     * The core is made ready first, because a screen built without it restarts the app from the
     * launcher and closes, as ScreenRestartTest shows. The main looper is drained after setup, so
     * the work the screen posted has run before the test looks at it.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), screen)): T {
        AppStartup.initialised()
        return Robolectric.buildActivity(screen, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private inline fun <reified V : View> View.find(): V? = find(V::class.java)

    /**
     * A depth-first search in child order that counts the view itself; it returns the first match
     * or null.
     */
    private fun <V : View> View.find(type: Class<V>): V? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Same walk as find, but it gathers every match in order; it does not descend into a match.
     */
    private fun <V : View> View.findAll(type: Class<V>): List<V> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(type) }
        else -> emptyList()
    }

    @Test
    fun alarmSettingsStoreTheTickedRepeatDay() {
        val screen = open(AlarmSettingsActivity::class.java)
        val days = screen.window.decorView.findAll(CheckBox::class.java)
        // There are seven check boxes, one for each day of the week.
        assertEquals(7, days.size)
        assertFalse(Alarm.exists(AlarmAccess.alarm))

        // The window is laid out and drawn first, so the check box has a rect on screen for the
        // touch to aim at.
        UserView.frame()
        UserView.touch(days[1])
        assertTrue(days[1].isChecked)
        val alarm = AlarmAccess.alarm
        assertTrue(Alarm.exists(alarm))
        // Exactly one day is set to repeat, the one ticked by the touch on days[1].
        assertEquals(1, alarm.repeatDays().count { it })
    }

    @Test
    fun stationPickedInTheListSwitchesStationAndReturnsHomeWithPlayBar() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StationChangeActivity::class.java)
            .putExtra(StationChangeActivity.EXTRA_STATION_ID, "station-two")
            .putExtra(StationChangeActivity.EXTRA_OPEN_PLAY_BAR, true)
        val screen = open(StationChangeActivity::class.java, intent)
        // Switching station and starting home happen asynchronously, so the looper is pumped until
        // an intent has been started.
        AppStartup.pumpUntil { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals("station-two", TemplateAppCore.currentStation?.stationId)
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The play bar flag passed to StationChangeActivity is handed on to HomeActivity.
        assertTrue(home.getBooleanExtra(HomeActivity.EXTRA_OPEN_PLAY_BAR, false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun defaultStationSettingListsStationsAndSavesThePick() {
        val screen = open(DefaultStationSelectionActivity::class.java)
        val list = screen.window.decorView.find<RecyclerView>()!!
        // There are two rows, one for each shipped station.
        assertEquals(2, list.adapter!!.itemCount)
        // Scrolling and a frame make sure row 1 is laid out; findViewHolderForAdapterPosition
        // gives null for a row that is not laid out.
        list.scrollToPosition(1)
        UserView.frame()

        // from the settings (not on-boarding) a pick is saved as the default and the screen closes
        UserView.touch(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("station-two", UserPreferences.usersDefaultStationId)
        // Saving a default does not switch the station being played.
        assertEquals("station-one", TemplateAppCore.currentStation?.stationId)
        assertTrue(screen.isFinishing)
    }

    @Test
    @Config(shadows = [FramedWebView::class])
    fun webPageScreenLoadsItsAddressBelowItsControls() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, "http://localhost/page.html")
            .putExtra(WebViewActivity.EXTRA_TITLE, "Page")
        val screen = open(WebViewActivity::class.java, intent)
        val web = screen.window.decorView.find<WebView>()!!
        // lastLoadedUrl shows that the screen loaded the address from EXTRA_URL.
        assertEquals("http://localhost/page.html", shadowOf(web).lastLoadedUrl)

        // The controls bar (back, forward, refresh, share) stands above the page; each control is
        // seen and takes a touch, which reaches the page.
        UserView.frame()
        UserView.assertSeen(web, "the web page")
        // The first three AIMImageButtons in the page's parent, in tree order, are taken as back,
        // forward and refresh.
        val (back, forward, refresh) = (web.parent as View).findAll(AIMImageButton::class.java)
        // The bottom of refresh is at or above the top of the page, so the control bar stands
        // above the page.
        assertTrue(UserView.rectOnScreen(refresh)!!.bottom <= UserView.rectOnScreen(web)!!.top)
        // The user has followed a link from the page: back and forward each have a page to go to.
        shadowOf(web).run { pushEntryToHistory("http://localhost/page.html"); pushEntryToHistory("http://localhost/next.html") }
        listOf(back, forward, refresh).forEach { UserView.touch(it) }
        // Each control called its WebView method exactly once, so one touch led to one call with
        // nothing repeated.
        assertEquals(listOf(1, 1, 1), shadowOf(web).run { listOf(goBackInvocations, goForwardInvocations, reloadInvocations) })
        assertFalse(screen.isFinishing)
    }

    @Test
    fun videoScreenOpensFullScreenOnTheVideoPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
            .putExtra(VideoActivity.EXTRA_VIDEO_URL, "http://localhost/clip.mp4")
            .putExtra(VideoActivity.EXTRA_TITLE, "Clip")
        val screen = open(VideoActivity::class.java, intent)
        fun pages(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        // single fails the test when there is no VideoFragment, or more than one, anywhere in the
        // fragment tree.
        val page = pages(screen.supportFragmentManager).filterIsInstance<VideoFragment>().single()
        // The page plays the address that was given as EXTRA_VIDEO_URL.
        assertEquals("http://localhost/clip.mp4", page.videoUrl)
        assertTrue(page.isVisible)
        assertFalse(screen.isFinishing)
    }

    /**
     * A web view leaves its frame to the browser engine, which Robolectric does not have, so it kept
     * a 0x0 frame: here it takes the frame its parent lays it out in, as on a device.
     */
    @Implements(WebView::class)
    class FramedWebView : ShadowWebView() {
        /**
         * Robolectric injects the real WebView that this shadow stands for.
         */
        @RealObject
        private lateinit var web: WebView

        @Implementation
        protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
            reflector(ViewFrame::class.java, web).setFrame(left, top, right, bottom)

        @ForType(View::class)
        interface ViewFrame {
            @Direct
            fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
        }
    }

    private companion object {
        const val ACTIVITY_CONTEXTS = "robolectric.createActivityContexts"
    }
}
