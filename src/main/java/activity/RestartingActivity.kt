/*
 * When Core is not initialised at create or resume time, relaunches the app's launch activity in a
 * fresh task and finishes this task's activities. The restarted flag limits that to one launch per
 * activity instance. Subclasses change the check by overriding isCoreUninitialised. Activity
 * results, permission results and back presses are passed to ActivityLifecycleTracker.
 */
package activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.EventValuesContributor
import com.renvolia.framework.core.Core
import hooks.ActivityHook
import logging.Logger
import app.context2.ActivityLifecycleTracker

/**
 * If Core is uninitalised then the app must have been cleared from memory. Restart the app.
 *
 */
abstract class RestartingActivity: AppCompatActivity(), EventValuesContributor, ActivityHook {

    // ---------------
    // Restarted
    // ---------------

    /**
     * Has the app been restarted?
     */
    private var restarted = false

    // ---------------
    // Checks
    // ---------------

    protected open fun isCoreUninitialised(): Boolean = !Core.initialised

    // ---------------
    // Restart
    // ---------------

    /**
     * Restarts the app
     */
    private fun restartApp() {
        // Check if we have already restarted the app
        if (restarted) return
        // Set before launching, so the onCreate-then-onResume sequence cannot start a second
        // launch from this instance.
        restarted = true

        // Restart
        packageManager.getLaunchIntentForPackage(application.packageName)?.let {
            // Runs only when the package has a launch intent; otherwise nothing is started, but
            // the flag stays set.
            it.addFlags(
                // Starts the launch activity in a fresh task, clearing all previously running activities
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(it)
            // disable animations for a smoother transition
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0) // disable activity transition animation
            // Closes this activity and those below it in the task that share its affinity, leaving
            // only the new launch.
            ActivityCompat.finishAffinity(this)
        }
    }

    // ---------------
    // Contributions
    // ---------------

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
    }

    // ---------------
    // Activity Lifecycle
    // ---------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked after super.onCreate, so the activity is fully created before any restart
        // starts.
        if (isCoreUninitialised()) {
            Logger.i(
                this,
                "Core initialised == false, app may have been kicked out of memory or cleared down attempting to restart app"
            )
            restartApp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on resume; if onCreate already restarted, the restarted flag makes this a
        // no-op.
        if (isCoreUninitialised()) {
            Logger.i(
                this,
                "Core initialised == false, app may have been kicked out of memory or cleared down attempting to restart app"
            )
            restartApp()
        }
    }

    // ---------------
    // Activity Life Cycle Tracking
    // ---------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tracker is told after the default handling has run.
        ActivityLifecycleTracker.onActivityResult(
            activity = this,
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread copies permissions into the nullable-element array the tracker takes.
        ActivityLifecycleTracker.onRequestPermissionsResult(
            activity = this,
            requestCode = requestCode,
            permissions = arrayOf<String?>(*permissions),
            grantResults = grantResults
        )
    }

    override fun onBackPressed() {
        // The tracker is notified before the default back handling runs.
        ActivityLifecycleTracker.onBackPressed()
        super.onBackPressed()
    }

}
