/*
 * Sets up process-wide state at app start: it stores the application context, then registers one
 * tracker object twice, for per-activity callbacks and as a process lifecycle observer.
 */
package base

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.context2.ActivityLifecycleTracker
import app.context2.ContextHolder

/**
 * Base of the app's Application: from its creation on, the app context is held and every activity
 * and the process lifecycle are reported to the lifecycle tracker, which the player, the core and
 * the start-up flow ask for the current activity.
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The tracker reads its context from the holder, so the holder is filled first.
        ContextHolder.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        // The process lifecycle reports when the whole app moves to the foreground or background,
        // which per-activity callbacks alone do not give.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ActivityLifecycleTracker)
    }
}
