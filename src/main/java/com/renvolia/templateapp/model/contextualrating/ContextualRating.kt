/*
 * Decides when to show an app rating prompt from launch counts and days since first launch, kept
 * in private SharedPreferences. init must run first: it stores the Rating settings, opens the
 * preferences and, when settings are given, configures AppRateManager and AppRate.
 * updateLaunchStats records each launch, and checkContextualRating compares the stored counts with
 * the thresholds in the settings and prompts through AppRate. clearStoredMetrics resets both
 * stores; before init, the only work it does is the AppRate.clearPrefs call.
 */
package com.renvolia.templateapp.model.contextualrating

import android.content.Context
import android.content.SharedPreferences
import com.renvolia.framework.apprate.AppRate
import com.renvolia.framework.apprate.AppRateConfig
import com.renvolia.templateapp.core.startup.Startup.Rating
import app.context2.ActivityLifecycleTracker
import logging.i
import logging.w
import app.rate.AppRateManager
import app.rate.RateConfig

object ContextualRating {

    private var rating: Rating? = null
    private var preferences: SharedPreferences? = null

    fun init(context: Context, rating: Rating?, ratingLink: String?) {
        ContextualRating.rating = rating
        preferences = context.getSharedPreferences("contextual_rating_settings", Context.MODE_PRIVATE)
        rating?.apply {
            AppRateManager.config = RateConfig(
                lifecycleManager = ActivityLifecycleTracker,
                promptTitle = alertTitle ?: "",
                promptMessage = alertMessage ?: "",
                rateButtonText = rateButtonText ?: "",
                cancelButtonText = cancelButtonText ?: "",
                rateLaterButtonText = rateLaterText ?: "",
                storeUrl = ratingLink?: ""
                )
            // Done only when rating settings are given, with AppRateManager as the single element
            // of the list.
            AppRate.config = AppRateConfig(ActivityLifecycleTracker, null, null, listOf(AppRateManager))
        }
    }

    fun updateLaunchStats() {
        preferences?.apply {
            val numberOfAppLaunches: Int = getInt("num_app_launches", -1)
            var appLaunchDay = getLong("last_day_app_lanch", -1L)
            appLaunchDay = if (appLaunchDay < 0) System.currentTimeMillis() else appLaunchDay
            // Worked example: on the first launch the stored day is -1, so it becomes now and this
            // gives 0. On a launch 36 hours later, 129,600,000 ms / 86,400,000 gives 1, so
            // days_launched becomes 1.
            val nowDays = (System.currentTimeMillis() - appLaunchDay) / (1000*60*60*24)
            edit().also {
                // A missing count (-1) starts at 1; otherwise it is incremented.
                it.putInt("num_app_launches", if (numberOfAppLaunches >= 0) numberOfAppLaunches + 1 else 1)
                // The reference time is stored once, at the first launch, so days_launched
                // counts whole days since then.
                if (nowDays > 0) {
                    it.putInt("days_launched", nowDays.toInt())
                } else if (!contains("last_day_app_lanch")) {
                    it.putLong("last_day_app_lanch", System.currentTimeMillis())
                }

            }.apply()
        }
    }

    fun checkContextualRating() {
        rating?.apply {
            preferences?.apply {
                val requiredDaysLaunched = daysUntilPrompt
                val requiredAppLaunches = usesUntilPrompt
                val daysBeforeReminding = daysBeforeReminding
                val daysLaunched = getInt("days_launched", -1)
                val numberOfAppLaunches: Int = getInt("num_app_launches", -1)
                // These values are stored by AppRate. A missing attempt time becomes -1 and a
                // missing remind flag becomes false; a stored value of another type would make the
                // cast throw.
                val laterStamp = AppRate.getPref("app_rate_last_attempted") as Long? ?: -1L
                val remindMeLater = AppRate.getPref("app_rate_remind_me_later") as Boolean? ?: false
                val nowStamp = System.currentTimeMillis()
                var daysSinceLast = 0
                // Whole days since the last attempt, truncated, so 3.5 days gives 3; it stays 0
                // when no attempt was recorded.
                if (laterStamp >= 0) daysSinceLast = ((nowStamp - laterStamp) / (1000 * 60 * 60 * 24)).toInt()
                // The first branch needs both thresholds met and either no earlier attempt or no
                // remind-later choice. The second needs remind later with enough days passed. With
                // no recorded attempt, daysSinceLast is 0, so that case passes only when
                // daysBeforeReminding is 0 or less.
                if ((daysLaunched >= requiredDaysLaunched
                    && numberOfAppLaunches >= requiredAppLaunches)
                    && (laterStamp < 0 || !remindMeLater)) {
                    showContextualRatingDialog()
                } else if (remindMeLater && daysSinceLast >= daysBeforeReminding) {
                    showContextualRatingDialog()
                }
            }
        }
    }

    private fun showContextualRatingDialog() {
        // The callback only logs whether AppRate reported the prompt as handled.
        AppRate.promptNow {
            if (it) i(this@ContextualRating, "Rating prompt handled successfully")
            else w(this@ContextualRating, "A problem was encountered when attempting to show the rate prompt")
        }
    }

    /**
     * Clears this object's launch metrics and then AppRate's own prefs, so counting restarts at
     * the next updateLaunchStats; the rating settings and AppRate config are kept.
     */
    fun clearStoredMetrics() {
        preferences?.apply {
            edit().also {
                it.clear()
                it.apply()
            }
        }
        AppRate.clearPrefs()
    }

}
