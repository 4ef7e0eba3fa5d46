/*
 * Checks how TAActivity turns page requests into screens, using a small subclass run on a plain
 * Application, so the app's own start-up never runs. Screen takes its core as ready and sets up
 * one navigation stack over a container it creates itself. Each test calls one page method and
 * then reads the intent that was started through shadowOf. The share test also installs a fake app
 * that can take text. It swaps in a package manager shadow that lists the activities able to take
 * an intent, so that the share sheet has a row to show.
 */
package com.renvolia.templateapp.view.activity

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.share2.ShareContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core.ResIds
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.templateapp.start.UserView
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowDialog

/**
 * The screens' base routes their page requests: its own screens are started with the page's
 * extras, the home screen's pages return home with the page to open, and back leaves a pushed page
 * before it closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TAActivityTest {

    /** A screen with one stack over its own container, its core taken as ready. */
    class Screen : TAActivity() {
        /**
         * One stack is kept in the CONTAINER view, with a bare Fragment as its root page.
         */
        override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(1, CONTAINER) { Fragment() }

        /**
         * Returning false skips the restart from the launcher that screens without a core perform,
         * as ScreenRestartTest shows.
         */
        override fun isCoreUninitialised() = false

        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat's theme is used, since a plain Application gives none of the app's themes.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            // CONTAINER is generated once per class load, so the stack and this view always share
            // the same id.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * The looper is drained so the navigator's first fragment transaction has run before the test
     * starts.
     */
    private fun screen() = Robolectric.buildActivity(Screen::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * nextStartedActivity removes the intent it returns, so each call returns the next intent
     * started after the one before.
     */
    private fun Screen.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun aStationPickOpensTheLandingPageWithTheStationAndPlayBarFlag() {
        val screen = screen()
        screen.showStationChangePage("radio-1", true, null)
        val intent = screen.started()
        assertEquals(StationChangeActivity::class.java.name, intent.component!!.className)
        assertEquals("radio-1", intent.getStringExtra(StationChangeActivity.EXTRA_STATION_ID))
        assertTrue(intent.getBooleanExtra(StationChangeActivity.EXTRA_OPEN_PLAY_BAR, false))
        // The default given here is true, so the assertion passes only when the extra is present
        // and set to false.
        assertFalse(intent.getBooleanExtra(StationChangeActivity.EXTRA_HAS_TRANSITION, true))

        // the page navigator's form never opens the play bar
        screen.showStationChangePage("radio-2", null)
        // The default is true again, so the form without the play bar argument must put the flag
        // in as false.
        assertFalse(screen.started().getBooleanExtra(StationChangeActivity.EXTRA_OPEN_PLAY_BAR, true))
    }

    @Test
    fun newsDetailAndArticlesOpenTheirOwnScreens() {
        val screen = screen()
        screen.showNewsDetailPage("feature", "feed", 3)
        val detail = screen.started()
        assertEquals(NewsActivity::class.java.name, detail.component!!.className)
        // The third argument, 3, arrives as the pager's start index.
        assertEquals(3, detail.getIntExtra(NewsActivity.EXTRA_PAGER_START_IDX, -1))
        // The page is sent as the enum's ordinal, while EXTRA_LAUNCH_ON_PAGE below sends the
        // page's value.
        assertEquals(PageIndexer.Page.NEWS_ITEM_DETAIL.ordinal, detail.getIntExtra(NewsActivity.EXTRA_PAGE_ORDINAL, -1))

        screen.showNewsWebViewPage("http://localhost/article", "Title")
        val article = screen.started()
        assertEquals(WebViewActivity::class.java.name, article.component!!.className)
        assertEquals("http://localhost/article", article.getStringExtra(WebViewActivity.EXTRA_URL))
        // The type is also sent as an ordinal, marking this page as a news article.
        assertEquals(WebViewActivity.WebViewType.NEWS_ARTICLE.ordinal, article.getIntExtra(WebViewActivity.EXTRA_TYPE, -1))
    }

    @Test
    fun aHomePageReturnsHomeWithThePageAndClosesTheScreen() {
        val screen = screen()
        screen.showSleepTimerPage()
        val intent = screen.started()
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertEquals(PageIndexer.Page.SLEEP_TIMER.value, intent.getIntExtra(HomeActivity.EXTRA_LAUNCH_ON_PAGE, -1))
        // CLEAR_TOP lets the screens above home close, so the user returns to the running
        // HomeActivity.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Having sent the page home, the screen closes itself.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backLeavesAPushedPageThenClosesTheScreen() {
        val screen = screen()
        // The pushed fragment carries an argument; the push goes through the navigator, so back
        // can pop it.
        screen.multiStackNavigator.push(Fragment().apply { arguments = Bundle().apply { putString("id", "detail") } })
        shadowOf(Looper.getMainLooper()).idle()

        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The first back pops the pushed page, and the screen stays open.
        assertFalse(screen.isFinishing)

        screen.onBackPressedDispatcher.onBackPressed()
        // With only the root left, back closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    @Config(application = Application::class, shadows = [PackageManagerWithOptions::class])
    fun shareListsTheAppsThatTakeTextAndSendsTheTextToThePickedOne() {
        val screen = screen()
        val target = ComponentName("org.example.chat", "org.example.chat.ShareActivity")
        shadowOf(screen.packageManager).apply {
            // The package, its activity and a SEND text/plain filter all have to be registered
            // before queryIntentActivities lists the activity.
            installPackage(PackageInfo().apply {
                packageName = target.packageName
                applicationInfo = ApplicationInfo().apply { packageName = target.packageName }
            })
            addActivityIfNotPresent(target)
            addIntentFilterForActivity(target, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("text/plain")
            })
        }

        screen.share(ShareContent("Listen to Radio One"))
        // The sheet is the newest dialog shown, and it must be a BottomSheetDialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        val list = sheet.findViewById<RecyclerView>(ResIds.recyclerView)!!
        // Only the installed app takes SEND with text/plain, so the sheet lists exactly one row.
        assertEquals(1, list.adapter!!.itemCount)
        // The sheet's title and the app's row are seen; a touch on the row picks the app.
        UserView.frame()
        UserView.assertSeen(sheet.findViewById(ResIds.title)!!, "the sheet's title")
        UserView.touch(list.findViewHolderForAdapterPosition(0)!!.itemView)

        // The picked app's package is set on the sent intent, so it goes only to that app. The
        // sheet closes once the app is picked.
        val sent = screen.started()
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(target.packageName, sent.`package`)
        assertEquals("Listen to Radio One", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(sheet.isShowing)
    }

    /**
     * Robolectric's package manager answers queryIntentActivityOptions with null; this one answers
     * it like a device, with the activities that take the intent.
     */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    class PackageManagerWithOptions : ShadowApplicationPackageManager() {
        /**
         * caller and specifics are ignored; only the activities that match the intent are
         * returned.
         */
        @Implementation
        override fun queryIntentActivityOptions(caller: ComponentName?, specifics: Array<Intent>?, intent: Intent, flags: Int): List<ResolveInfo> =
            queryIntentActivities(intent, flags)
    }

    companion object {
        /**
         * The id is generated once for the class and shared by all Screen instances.
         */
        val CONTAINER = View.generateViewId()
    }
}
