/*
 * Holds process-wide SDK state in volatile fields, so a value written on one thread is seen by
 * reads on other threads. Each field has a plain setter and a read-only getter. Nothing here
 * enforces an order of calls: readers get null or false until the matching setter has run.
 */
package app.helper

import android.content.Context
import app.analytics2.AnalyticsLogger

/**
 * Process state that the SDK's platform helpers read: the context the SDK was initialised with,
 * the analytics logger and whether the app is in the foreground. AppContextHolder keeps it up to
 * date on initialize, cleanup and each foreground change.
 */
object Api31Helper {
    @Volatile
    private var mainContext: Context? = null
    @Volatile
    private var analyticsLogger: AnalyticsLogger? = null
    /**
     * Starts false, so isInForeground reads as background until the first foreground change is
     * set.
     */
    @Volatile
    private var inForeground: Boolean = false
    @Volatile
    private var locationEnabled: Boolean = false

    /**
     * The context passed to the SDK, or null before initialize and after cleanup.
     */
    val context: Context?
        get() = mainContext

    val analytics: AnalyticsLogger?
        get() = analyticsLogger

    val isInForeground: Boolean
        get() = inForeground

    /**
     * Whether the app holds fine location, as PermissionChecker last found it.
     */
    val isLocationEnabled: Boolean
        get() = locationEnabled

    fun setMainContext(context: Context?) {
        mainContext = context
    }

    /**
     * Passing null clears the logger, and analytics then reads null.
     */
    fun setAnalytics(analytics: AnalyticsLogger?) {
        analyticsLogger = analytics
    }

    fun setIsInForeground(isInForeground: Boolean) {
        inForeground = isInForeground
    }

    fun setLocationEnabled(enabled: Boolean) {
        locationEnabled = enabled
    }
}
