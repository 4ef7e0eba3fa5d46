/*
 * Drives the app's real start-up under AppHostTestRunner and checks each hand-over in turn. It
 * checks the application object and App's shared state, then the launcher entry, then the core
 * that AppStartup builds, then IntroActivity starting HomeActivity with its home page shown. The
 * checks read global state held by App and TemplateAppCore, either right after Robolectric has
 * built the application or after AppStartup has run. Screens are driven by pumping the main looper
 * with AppStartup.pumpUntil until a started intent or a visible fragment appears, and only then
 * asserting on it.
 */
package com.renvolia.templateapp.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.startup.StartupHelper.StartupCallback
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start: the manifest's Application (bg.radioplay.app.Application) is created, its
 * TemplateApplication.onCreate runs App.init, and the launcher names IntroActivity.
 */
@RunWith(AppHostTestRunner::class)
class StartChainTest {

    @Test
    fun applicationRunsAppInit() {
        val app = RuntimeEnvironment.getApplication()
        // App.init only runs from this class's onCreate, so the App checks below hold only if
        // Robolectric built this exact class.
        assertTrue(app is bg.radioplay.app.Application)
        // App.init ran from TemplateApplication.onCreate: it keeps the application and builds the session
        assertSame(app, App.context)
        // Both the static context and the one held by the instance must be the same object as the
        // running application; the !! fails the test if init built no instance.
        assertSame(app, App.instance!!.context)

        // The package manager resolves the activity declared for MAIN/LAUNCHER; the !! fails the
        // test when the manifest declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun startupInitialisesCoreFromShippedData() {
        // A first run in a test reports STATUS_INITIALISED; StartupRulesTest shows that a second
        // run reports ALREADY_INITIALISED instead.
        assertEquals(StartupCallback.Status.STATUS_INITIALISED, AppStartup.run())
        assertTrue(TemplateAppCore.isCoreInitialised())
        // the config feed is refused offline: the stations come from res/raw/startup.json
        assertEquals(listOf("station-one", "station-two"), TemplateAppCore.stations.map { it.stationId })
        // The current station is station-one, the first of the two stations in the list above.
        assertEquals("station-one", TemplateAppCore.currentStation?.stationId)
    }

    @Test
    fun introActivityProceedsToNextPage() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Peeking leaves the intent queued, so nextStartedActivity below still returns it.
        AppStartup.pumpUntil { shadowOf(intro).peekNextStartedActivity() != null }
        // the shipped data asks for no splash advert, area, default station, categories or login
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // The intro screen closes itself once it has handed over, so back from home does not
        // return to it.
        assertTrue(intro.isFinishing)

        // HomeActivity shows its first page and the play bar names the current station (the play bar reads
        // the activity's display: Robolectric gives activities their own context only when asked)
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            // HomeActivity is built from the very intent the intro screen started, so any extras
            // the intro set reach it.
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            // Walks every child fragment manager recursively, because the home page can sit inside
            // another fragment's child manager rather than at the activity's top level.
            fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
            val firstPage = { pages(home.supportFragmentManager).any { it is HomeFragment && it.isVisible } }
            AppStartup.pumpUntil(done = firstPage)
            // The check is repeated after pumping, so the test also fails when pumping stopped
            // before the page became visible.
            assertTrue(firstPage())
            // The texts are collected from the whole window, so "Radio One" may come from any
            // TextView, including the play bar's.
            assertTrue(texts(home.window.decorView).contains("Radio One"))
            assertFalse(home.isFinishing)
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    /**
     * Collects the texts depth-first in child order, with no visibility check, so hidden TextViews
     * count as well. Views that are neither text views nor groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
