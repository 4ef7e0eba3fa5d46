/*
 * Writes AppContextHolder.currentActivity from three lifecycle callbacks. It always wraps the
 * activity in a WeakReference, so the holder does not stop an activity from being garbage
 * collected.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.sdk.core.AppContextHolder
import java.lang.ref.WeakReference

/**
 * Keeps AppContextHolder.currentActivity pointing at the activity in front: set when an activity
 * is created or resumed, cleared when that same activity is destroyed.
 */
internal class ActivityCallbacks : ActivityLifecycleListener {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // This is set on create as well as on resume, so an activity counts as current before it
        // first resumes.
        AppContextHolder.currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Resuming after another activity points the holder back at this one.
        AppContextHolder.currentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Another activity may already be in front; only the destroyed one is cleared.
        if (AppContextHolder.currentActivity?.get() === activity) {
            AppContextHolder.currentActivity = null
        }
    }
}
