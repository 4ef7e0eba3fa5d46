/*
 * Receives Android activity lifecycle callbacks and start/stop lifecycle events, records the
 * current activity and the last lifecycle state, and forwards each event to the registered
 * activity callbacks. For each AppCompatActivity it creates a FragmentLifecycleTracker seeded with
 * a copy of the fragment callbacks, keyed by that activity, and drops it on destroy. An
 * AppForegroundTracker counts created and started activities and notes back presses; on destroy,
 * those values decide whether the exit handler hears of a back-press exit or a task removal.
 * Back-press suppression works through one OnBackPressedCallback that is attached on resume and
 * removed on pause.
 */
package app.context2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.config3.BackPressExitHandler
import app.lifecycle2.ActivityLifecycleCallback
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState
import hooks.ActivityHook
import logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ActivityLifecycleTracker : AppLifecycleManager, Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    // Private Properties
    private val activityCallbacks: MutableList<ActivityLifecycleCallback> = CopyOnWriteArrayList()
    /**
     * Master list of fragment callbacks; each new per-activity tracker copies it when that
     * activity is created.
     */
    private val fragmentCallbacks: MutableList<ActivityLifecycleCallback> = CopyOnWriteArrayList()
    /**
     * Keys are the activities themselves; onActivityDestroyed removes each entry.
     */
    private val fragmentRegistries = HashMap<Activity?, FragmentLifecycleTracker>()

    private var closeBehaviour: BackPressExitHandler? = null
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Set only for activities that are ActivityHook, so it keeps pointing at the last such
     * activity even while a non-hook activity is current.
     */
    private var currentAIMActivityRef: WeakReference<Activity>? = null

    
    /**
     * Holds the last event seen from any activity, not a state per activity.
     */
    private var lifecycleState: AIMActivityLifecycleState = AIMActivityLifecycleState.UNKNOWN

    // App State
    private var suppressBackPress = false
    /**
     * When true, onActivityDestroyed never calls the exit handler.
     */
    private var suppressAppExit = false
    private var foregroundTracker = AppForegroundTracker()

    //Back press
    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }
    }

    override fun addActivityLifeCycleCallback(callback: ActivityLifecycleCallback) {
        if (activityCallbacks.contains(callback)) return
        activityCallbacks.add(callback)
    }

    override fun addFragmentLifeCycleCallback(callback: ActivityLifecycleCallback) {
        if (fragmentCallbacks.contains(callback)) return
        fragmentCallbacks.add(callback)
        // Only the current activity's tracker gets the new callback now; trackers of other live
        // activities keep the copy they were created with.
        fragmentRegistries[currentActivity]?.addFragmentLifeCycleCallback(callback)
    }

    /**
     * Suppression flags, the foreground counts and the current-activity references are left
     * untouched.
     */
    override fun clearDown() {
        closeBehaviour = null
        activityCallbacks.clear()
        fragmentCallbacks.clear()
        fragmentRegistries.clear()
    }

    override val context get() = ContextHolder.context.get()
    override val currentAIMActivity get() = currentAIMActivityRef?.get()
    override val currentActivity: Activity? get() = currentActivityRef?.get()
    override val currentActivityLifecycleState get() = lifecycleState
    /**
     * Null for activities that are not AppCompatActivity, since only those get a tracker.
     */
    override val currentFragment: Fragment? get() = fragmentRegistries[currentActivity]?.getCurrentFragment()
    override val isAppInBackground get() = foregroundTracker.isAppInBackground()
    override val isAppInForeground get() = foregroundTracker.isAppInForeground()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.i(this, "onActivityCreated : ${Logger.getLogFriendlyName(activity)}")
        lifecycleState = AIMActivityLifecycleState.ON_CREATE

        if (activity is AppCompatActivity) {
            // A copy, so that later changes to fragmentCallbacks reach this tracker only through
            // the explicit add and remove calls.
            val fragmentRegistry = FragmentLifecycleTracker(CopyOnWriteArrayList(fragmentCallbacks))
            fragmentRegistries[activity] = fragmentRegistry
            // Passing true registers the tracker recursively, so it also receives callbacks for
            // child fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentRegistry,
                true
            )
        }
        // This also clears the back-press flag, so a back press before a new activity is created
        // does not count as a back-press exit.
        foregroundTracker.activityCreated()
        currentActivityRef = WeakReference(activity)
        if (activity is ActivityHook) currentAIMActivityRef = WeakReference(activity)

        for (callback in activityCallbacks) callback.onActivityCreated(activity)

    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.i(this, "onActivityDestroyed : ${Logger.getLogFriendlyName(activity)}")
        lifecycleState = AIMActivityLifecycleState.ON_DESTROY

        // Decrementing before the exit checks lets the destruction of the last activity see a
        // created count of 0.
        foregroundTracker.activityDestroyed()

        for (callback in activityCallbacks) callback.onActivityDestroyed(activity)

        // Example: a single activity, the user presses back, and the activity is destroyed;
        // backPressed is true and the count drops from 1 to 0, so handleExitFromBackPress runs.
        // With no back press and no Android Auto connection, handleExitFromTaskRemove runs
        // instead.
        if (!suppressAppExit) {
            if (foregroundTracker.appDidExitFromBackPress()) {
                closeBehaviour?.handleExitFromBackPress(activity)
            } else if (foregroundTracker.appDidExit(activity)) {
                closeBehaviour?.handleExitFromTaskRemove()
            }
        }
        // The tracker's callback list is emptied before the entry is removed from the map.
        fragmentRegistries[activity]?.clearDown()
        fragmentRegistries.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.i(this, "onActivityPaused : ${Logger.getLogFriendlyName(activity)}")
        lifecycleState = AIMActivityLifecycleState.ON_PAUSE

        for (callback in activityCallbacks) callback.onActivityPaused(activity)

        // Detaches the shared callback from the paused activity's dispatcher so that
        // onActivityResumed can attach it to the next activity.
        backPressCallback.remove()
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i(this, "onActivityResult :- activity: ${Logger.getLogFriendlyName(activity)} requestCode: $requestCode resultCode: $resultCode data: $data")
        // The !! runs inside the loop, so a null activity throws only when at least one callback
        // is registered.
        for (callback in activityCallbacks) callback.onActivityResult(activity!!, requestCode, resultCode, data)
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.i(this, "onActivityResumed : ${Logger.getLogFriendlyName(activity)}")
        lifecycleState = AIMActivityLifecycleState.ON_RESUME

        // Set again on resume, so returning to an earlier activity makes it current again.
        currentActivityRef = WeakReference(activity)
        if (activity is ActivityHook) currentAIMActivityRef = WeakReference(activity)

        for (callback in activityCallbacks) callback.onActivityResumed(activity)

        if (activity is AppCompatActivity) {
            // The enabled state comes from suppressBackPress at resume time; setSuppressBackPress
            // has no effect on the live callback until the next resume.
            backPressCallback.isEnabled = suppressBackPress
            activity.onBackPressedDispatcher.addCallback(activity, backPressCallback)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.i(this, "onActivitySaveInstanceState : ${Logger.getLogFriendlyName(activity)}")
        for (callback in activityCallbacks) callback.onActivitySaveInstanceState(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.i(this, "onActivityStarted : ${Logger.getLogFriendlyName(activity)}")
        lifecycleState = AIMActivityLifecycleState.ON_START

        // The started count is only counted here and is not read by the foreground flag, which
        // onMoveToForeground and onMoveToBackground set.
        foregroundTracker.activityStarted()

        for (callback in activityCallbacks) callback.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.i(this, "onActivityStopped : ${Logger.getLogFriendlyName(activity)}")
        lifecycleState = AIMActivityLifecycleState.ON_STOP

        foregroundTracker.activityStopped()

        for (callback in activityCallbacks) callback.onActivityStopped(activity)
    }

    override fun onBackPressed() {
        Logger.i(this, "onBackPressed")

        // The flag stays set until the next activity is created and is read by the exit check in
        // onActivityDestroyed.
        foregroundTracker.onBackPressed()
        for (callback in activityCallbacks) callback.onBackPressed()
    }

    /**
     * Runs on ON_STOP of whatever lifecycle this object observes; it sets the foreground flag
     * directly, independent of the started count.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Logger.i(this, "onMoveToBackground()")
        foregroundTracker.setForeground(false)
        for (callback in activityCallbacks) callback.appEnteredBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Logger.i(this, "onMoveToForeground()")
        foregroundTracker.setForeground(true)
        for (callback in activityCallbacks) callback.appEnteredForeground()
    }

    override fun onRequestPermissionsResult(
        activity: Activity?,
        requestCode: Int,
        permissions: Array<String?>?,
        grantResults: IntArray?
    ) {
        Logger.i(
            this,
            "onRequestPermissionsResult" +
                    ":- activity: ${Logger.getLogFriendlyName(activity)}" +
                    " requestCode: $requestCode" +
                    " permissions: ${permissions?.joinToString(",")}" +
                    " grantResults: ${grantResults?.joinToString(",")}"
        )
        // The same !! rule applies: null arguments throw only when the callback list is not empty.
        for (callback in activityCallbacks) callback.onRequestPermissionsResult(
            activity!!,
            requestCode,
            permissions!!,
            grantResults!!
        )
    }

    override fun removeActivityLifeCycleCallback(callback: ActivityLifecycleCallback) {
        activityCallbacks.remove(callback)
    }

    override fun removeFragmentLifeCycleCallback(callback: ActivityLifecycleCallback) {
        fragmentCallbacks.remove(callback)
        // As with adding, only the current activity's tracker is updated; other trackers keep
        // their copy.
        fragmentRegistries[currentActivity]?.removeFragmentLifeCycleCallback(callback)
    }

    override fun setAppCloseBehaviour(appCloseBehaviour: BackPressExitHandler?) {
        closeBehaviour = appCloseBehaviour
    }

    override fun setSuppressAppExit(suppress: Boolean) {
        suppressAppExit = suppress
        // Takes effect on the live callback immediately; passing false also disables it even when
        // suppressBackPress is true, until the next resume re-applies that flag.
        backPressCallback.isEnabled = suppress
    }

    override fun setSuppressBackPress(suppress: Boolean) {
        suppressBackPress = suppress
    }
}
