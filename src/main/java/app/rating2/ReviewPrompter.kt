/*
 * Shows Google Play's in-app review dialog over whichever activity the configured lifecycle
 * manager reports as current. init must run first to create the ReviewManager. promptNow then
 * checks that manager and config.lifecycleManager, writes attempt bookkeeping into the given
 * prefs, and requests review info. When that request completes, onReviewTaskComplete launches the
 * review flow. Failures report false through onComplete, and a finished flow reports true.
 */
package app.rating2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.lifecycle2.ActivityLifecycleCallback
import app.rating.SharedPrefsPromptProvider
import java.lang.ref.WeakReference
import logging.Logger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task

object ReviewPrompter : SharedPrefsPromptProvider<ReviewConfig>(),
    ActivityLifecycleCallback {

    private var reviewManager: ReviewManager? = null
    /**
     * Starts as the shared ReviewConfig.defaultConfig, whose lifecycleManager is null, so
     * promptNow reports false until a manager is supplied.
     */
    override var config: ReviewConfig = ReviewConfig.defaultConfig

    /**
     * Held weakly so this singleton does not keep the context alive; reading it before init throws
     * because it is lateinit.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        ReviewPrompter.context = WeakReference(context)
        // Until this runs, reviewManager stays null and every promptNow call logs an error and
        // reports false.
        reviewManager = ReviewManagerFactory.create(context)
    }

    /**
     * Nothing is held here that needs releasing, so the override is empty.
     */
    override fun clearDown() {
    }

    override fun promptNow(
        prefs: SharedPreferences,
        onComplete: (Boolean) -> Unit
    ) {

        // Copied to a local val so the null check below smart-casts it; the var property itself
        // cannot be smart-cast.
        val manager = reviewManager
        if (manager == null) {
            Logger.e(this, "Review manager cannot be null")
            onComplete(false)
            return
        }

        val lifecycleManager = config.lifecycleManager
        if (lifecycleManager == null) {
            Logger.w(this, "Lifecycle Manager is null")
            onComplete(false)
            return
        }

        // If no activity is current, the block is skipped entirely: no prefs are written and no
        // review is requested.
        config.lifecycleManager?.currentActivity?.let { activity ->

            // Record this attempt and reset the user's earlier choices
            val editor = prefs.edit()
            editor.putLong("app_rate_last_attempted", System.currentTimeMillis())
            editor.putBoolean("app_rate_remind_me_later", true)
            editor.remove("app_rate_dont_show_again")
            // apply writes the prefs asynchronously and does not wait for the disk write.
            editor.apply()


            // Request the review info
            manager.requestReviewFlow()
                .addOnCompleteListener { task ->
                    onReviewTaskComplete(
                        reviewManager = manager,
                        activity = activity,
                        onComplete = onComplete,
                        task = task
                    )
                }

        }

    }

    // Launch the review flow with the fetched review info
    private fun onReviewTaskComplete(
        reviewManager: ReviewManager,
        activity: Activity,
        onComplete: (Boolean) -> Unit,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            // The task is typed Task<*>, so its result is cast back; a null result takes the "not
            // available" branch below.
            val reviewInfo = task.result as ReviewInfo?
            reviewInfo?.let { info ->
                val flow = reviewManager.launchReviewFlow(activity, info)
                // The launch task's own outcome is passed on but not inspected by
                // onReviewFlowFinished.
                flow.addOnCompleteListener { onReviewFlowFinished(onComplete, it) }
            } ?: run {
                Logger.i(this, "Review not available, try again another time")
                onComplete(false)
            }

        } else {
            // Falls back to a generic Exception when the task carries none, so the log call always
            // receives a throwable.
            Logger.w(
                this,
                task.exception ?: Exception("Unknown exception"),
                "Could not launch review flow"
            )
            onComplete(false)
        }
    }

    // The review flow has finished
    private fun onReviewFlowFinished(onComplete: (Boolean) -> Unit, task: Task<*>) {
        // Reports true for any completion of the launch task, because the task argument is never
        // checked.
        onComplete(true)
    }

}
