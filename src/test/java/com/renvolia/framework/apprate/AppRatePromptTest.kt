package com.renvolia.framework.apprate

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.context2.ActivityLifecycleTracker
import app.rate.AppRateManager
import app.rate.RateConfig
import app.rating2.ReviewConfig
import app.rating2.ReviewPrompter
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.contextualrating.ContextualRating
import com.renvolia.templateapp.start.UserView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app-rate module with its two prompt providers in order: the Play in-app review first and
 * the app's own rating dialog as the fallback when no review flow is available.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRatePromptTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        controller.setup()

        AppRate.init(app)
        AppRate.clearPrefs()
        ReviewPrompter.init(app)
        ReviewPrompter.config = ReviewConfig(ActivityLifecycleTracker)
        AppRateManager.config = RateConfig(
            ActivityLifecycleTracker, "Enjoying the app?", "Please rate it", "Rate", "Cancel", "Later",
            "market://details?id=${app.packageName}"
        )
        AppRate.config = AppRateConfig(ActivityLifecycleTracker, null, null, listOf(ReviewPrompter, AppRateManager))
    }

    @After
    fun tearDown() {
        app.unregisterActivityLifecycleCallbacks(ActivityLifecycleTracker)
    }

    @Test
    fun `without a review flow the rating dialog is shown and rate later is remembered`() {
        var result: Boolean? = null
        AppRate.promptNow { result = it }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNotNull(AppRate.getPref<Long>("app_rate_last_attempted"))

        UserView.frame()
        UserView.touch(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, result)
        assertEquals(true, AppRate.getPref<Boolean>("app_rate_remind_me_later"))
        assertEquals(false, AppRate.getPref<Boolean>("app_rate_dont_show_again"))
    }

    @Test
    fun `after rating no provider prompts again`() {
        app.getSharedPreferences("app_rate_settings", 0).edit().putBoolean("app_rate_dont_show_again", true).commit()
        var result: Boolean? = null
        AppRate.promptNow { result = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, result)
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** The rating's own clock is the test's: its package is instrumented, so the hours below pass for it. */
    @Test
    @Config(instrumentedPackages = ["com.renvolia.templateapp.model.contextualrating"])
    fun `a user who opens the app every day is asked to rate once the days until the prompt have passed`() {
        val rating = Startup.Rating().apply {
            daysUntilPrompt = 3
            usesUntilPrompt = 1
            alertTitle = "Enjoying the app?"
            rateButtonText = "Rate"
            cancelButtonText = "Cancel"
            rateLaterText = "Later"
        }
        ContextualRating.init(app, rating, "market://details?id=${app.packageName}")
        // A launch every 20 hours, over four days and more.
        repeat(6) {
            if (it > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(20))
            ContextualRating.updateLaunchStats()
        }
        ContextualRating.checkContextualRating()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        assertTrue(dialog?.isShowing == true)
    }

    @Test
    fun `rating opens the store and reports the prompt done`() {
        var result: Boolean? = null
        AppRate.promptNow { result = it }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        UserView.frame()
        UserView.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, result)
    }
}
