/*
 * Checks that screens started with no core ready send the user back to the launcher screen. Each
 * screen is built with no AppStartup run, so the core is not initialised. The screen is expected
 * to start IntroActivity with NEW_TASK and CLEAR_TASK set and then finish itself. Both
 * HomeActivity and NewsActivity are checked in one loop, so both go through the same check.
 */
package com.renvolia.templateapp.view.activity

import android.content.Intent
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A screen opened while the core is not initialised (the app was cleared from memory) restarts the
 * app from its launcher screen in a fresh task and closes, on the real Application.
 */
@RunWith(AppHostTestRunner::class)
class ScreenRestartTest {

    @Test
    fun aScreenWithoutCoreRestartsFromTheLauncher() {
        for (screen in listOf(HomeActivity::class.java, NewsActivity::class.java)) {
            // AppStartup is never run in this test, so every screen is built with an uninitialised
            // core.
            val activity = Robolectric.buildActivity(screen).setup().get()
            val restart = shadowOf(activity).nextStartedActivity
            assertEquals(IntroActivity::class.java.name, restart.component!!.className)
            val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The mask keeps only these two flags, so the check passes only when both are set; any
            // other flags are ignored.
            assertEquals(fresh, restart.flags and fresh)
            assertTrue(activity.isFinishing)
        }
    }
}
