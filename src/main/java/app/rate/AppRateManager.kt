/*
 * Shows a rate-the-app dialog on the lifecycle manager's current activity and stores the user's
 * answer in shared preferences. promptNow stamps the attempt time, then each of the three buttons
 * routes to a handler that rewrites the dont-show-again and remind-me-later flags before reporting
 * through onComplete.
 */
package app.rate

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.lifecycle2.ActivityLifecycleCallback
import app.rating.SharedPrefsPromptProvider
import logging.Logger
import java.lang.ref.WeakReference

object AppRateManager : SharedPrefsPromptProvider<RateConfig>(), ActivityLifecycleCallback {

    /**
     * The default has a null lifecycleManager, so promptNow does nothing until a populated
     * RateConfig is assigned.
     */
    override var config: RateConfig = RateConfig.defaultConfig
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        this.context = WeakReference(context)
    }

    private fun onRateClicked(
        prefs: SharedPreferences,
        activity: Activity,
        onComplete: Function1<Boolean, Unit>,
        dialog: DialogInterface,
        which: Int
    ) {
        // Inner apply() is the editor's asynchronous write; rating leaves only dont-show-again
        // set, true.
        prefs.edit().apply {
            putBoolean("app_rate_dont_show_again", true)
            remove("app_rate_last_attempted")
            remove("app_rate_remind_me_later")
            apply()
        }
        // a failed store launch reports false; a successful launch reports true.
        try {
            // A URL no app can view throws, reaching the catch.
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(config.storeUrl))
            activity.startActivity(urlIntent)
            onComplete(true)
        } catch (e: Exception) {
            Logger.e(activity, e, "could not launch app store")
            onComplete(false)
        }
    }

    private fun onCancelClicked(
        prefs: SharedPreferences,
        onComplete: Function1<Boolean, Unit>,
        dialog: DialogInterface,
        which: Int
    ) {
        // Unlike rating, cancel keeps the app_rate_last_attempted time stored by promptNow.
        prefs.edit().apply {
            putBoolean("app_rate_dont_show_again", false)
            putBoolean("app_rate_remind_me_later", false)
            apply()
        }
        onComplete(true)
    }

    private fun onRateLaterClicked(
        prefs: SharedPreferences,
        onComplete: Function1<Boolean, Unit>,
        dialog: DialogInterface,
        which: Int
    ) {
        // Differs from cancel only in setting remind-me-later true.
        prefs.edit().apply {
            putBoolean("app_rate_dont_show_again", false)
            putBoolean("app_rate_remind_me_later", true)
            apply()
        }
        onComplete(true)
    }

    override fun promptNow(
        prefs: SharedPreferences,
        onComplete: Function1<Boolean, Unit>
    ) {
        // With no current activity nothing is written and onComplete is never called.
        val cActivity = config.lifecycleManager?.currentActivity ?: return
        // Stamped before showing, so a dialog dismissed without a button still records the attempt
        // but never calls onComplete.
        prefs.edit().apply {
            putLong("app_rate_last_attempted", System.currentTimeMillis())
            apply()
        }
        // Positive, neutral and negative buttons map to rate, cancel and later.
        AlertDialog.Builder(cActivity).apply {
            setTitle(config.promptTitle)
            setMessage(config.promptMessage)
            setPositiveButton(config.rateButtonText) { dialog, which ->
                onRateClicked(prefs, cActivity, onComplete, dialog, which)
            }
            setNeutralButton(config.cancelButtonText) { dialog, which ->
                onCancelClicked(prefs, onComplete, dialog, which)
            }
            setNegativeButton(config.rateLaterButtonText) { dialog, which ->
                onRateLaterClicked(prefs, onComplete, dialog, which)
            }
        }.show()
    }

    override fun clearDown() {
    }
}
