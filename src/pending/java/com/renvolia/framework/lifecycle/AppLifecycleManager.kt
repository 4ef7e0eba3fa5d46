/*
 * Singleton that receives activity lifecycle callbacks, plus start and stop events from whatever
 * lifecycle it observes. It records the latest event and the newest activity, held weakly, and
 * fans each event out to the registered LifecycleCallback listeners. Foreground state and
 * app-close decisions come from a ForegroundTracker that is fed creates, starts, stops, destroys
 * and back presses. Each AppCompatActivity gets an ActivityHelper that carries the fragment
 * callbacks and is released when that activity is destroyed. Activity results and permission
 * results arrive only through the dispatch methods.
 */
package com.renvolia.framework.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ej.ActivityHelper
import ej.ForegroundTracker
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import mh.TrackableActivity
import tg.AppCloseBehaviour
import logging.Logger
import ug.AppLifecycle
import ug.LifecycleCallback
import ug.LifecycleEvent

object AppLifecycleManager : AppLifecycle, Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private var closing = false
    private val foregroundTracker = ForegroundTracker()
    private var appCloseBehaviour: AppCloseBehaviour? = null
    /**
     * Copy-on-write lists iterate over a snapshot, so a listener can add or remove callbacks while
     * an event is being dispatched.
     */
    private val callbacks = CopyOnWriteArrayList<LifecycleCallback>()
    private val fragmentCallbacks = CopyOnWriteArrayList<LifecycleCallback>()
    /**
     * Holds activities strongly until onActivityDestroyed or reset removes their entries.
     */
    private val activityHelpers = HashMap<Activity, ActivityHelper>()
    /**
     * One value for the whole app: the latest event seen from any activity, starting as UNKNOWN.
     */
    private var lifecycleEvent = LifecycleEvent.UNKNOWN

    /**
     * Weak references keep the manager from holding finished activities alive. resumedActivity is
     * also set on create, so it holds the latest created or resumed activity.
     */
    private var resumedActivity: WeakReference<Activity>? = null
    private var trackedActivity: WeakReference<Activity>? = null

    override val currentActivity: Activity?
        get() = resumedActivity?.get()
    /**
     * Null when there is no current activity or the current activity is not an AppCompatActivity,
     * because only those get a helper.
     */
    override val currentFragment: Fragment?
        get() = currentActivity?.let { act ->
            this.activityHelpers[act]?.currentFragment
        }

    override val isInForeground: Boolean
        get() = foregroundTracker.isInForeground()

    override fun getLifecycleEvent(): LifecycleEvent = lifecycleEvent

    override fun isAppInBackground(): Boolean {
        return foregroundTracker.isAppInBackground()
    }

    /**
     * Listeners that are already registered (by equals) are ignored, so each one is notified once
     * per event.
     */
    override fun addCallback(callback: LifecycleCallback) {
        var cb = callback
        with(callbacks) {
            if (contains(cb)) return
            add(cb)
        }
    }

    override fun setAppCloseBehaviour(appCloseBehaviour: AppCloseBehaviour) {
        this.appCloseBehaviour = appCloseBehaviour
    }

    /**
     * Clears listeners and helpers only; the last event, the activity references and the
     * foreground state keep their values.
     */
    fun reset() {
        appCloseBehaviour = null
        callbacks.clear()
        fragmentCallbacks.clear()
        activityHelpers.clear()
    }

    override fun removeCallback(callback: LifecycleCallback) {
        callbacks.remove(callback)
    }

    /**
     * Added to the global list so helpers created later copy it, but among existing helpers only
     * the current activity's helper receives it.
     */
    override fun addFragmentCallback(callback: LifecycleCallback) {
        if (fragmentCallbacks.contains(callback)) {
            return
        }
        fragmentCallbacks.add(callback)
        this.currentActivity?.let {
            this.activityHelpers[it]?.addCallback(callback)
        }
    }

    /**
     * Removal likewise reaches only the current activity's helper; other live helpers keep their
     * copy.
     */
    override fun removeFragmentCallback(callback: LifecycleCallback) {
        fragmentCallbacks.remove(callback)
        this.currentActivity?.let {
            this.activityHelpers[it]?.removeCallback(callback)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.log(this, "onActivityCreated : ${Logger.describe(activity)}")
        this.lifecycleEvent = LifecycleEvent.ON_CREATE
        if (activity is AppCompatActivity) {
            // The helper gets a copy of the fragment callbacks as they stand now. With recursive
            // set to true, it is also notified about child fragments.
            ActivityHelper(CopyOnWriteArrayList(this.fragmentCallbacks)).apply {
                activityHelpers[activity] = this
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
            }
        }
        foregroundTracker.onActivityCreated()
        resumedActivity = WeakReference(activity)

        if (activity is TrackableActivity) {
            trackedActivity = WeakReference(activity)
        }

        callbacks.forEach {
            it.onActivityCreated(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log(this, "onActivityDestroyed : ${Logger.describe(activity)}")
        lifecycleEvent = LifecycleEvent.ON_DESTROY

        // The tracker is updated before listeners run and before the close checks, so isAppClosing
        // and isLastActivityOf already count this destroy.
        foregroundTracker.onActivityDestroyed()

        callbacks.forEach {
            it.onActivityDestroyed(activity)
        }

        if (!closing) {
            if (foregroundTracker.isAppClosing()) {
                // Close handling runs after every listener has seen the destroy.
                appCloseBehaviour?.closeApp(activity)
            } else if (foregroundTracker.isLastActivityOf(activity)) {
                appCloseBehaviour?.closeApp()
            }
        }

        // The helper is released after close handling and then dropped from the map, so
        // currentFragment can no longer reach it.
        activityHelpers[activity]?.release()
        activityHelpers.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.log(this, "onActivityPaused : ${Logger.describe(activity)}")
        lifecycleEvent = LifecycleEvent.ON_PAUSE

        callbacks.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log(this, "onActivityResumed : ${Logger.describe(activity)}")
        lifecycleEvent = LifecycleEvent.ON_RESUME
        resumedActivity = WeakReference(activity)

        if (activity is TrackableActivity) {
            trackedActivity = WeakReference(activity)
        }

        callbacks.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.log(this, "onActivitySaveInstanceState : ${Logger.describe(activity)}")

        callbacks.forEach {
            it.onSaveInstanceState(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.log(this, "onActivityStarted : ${Logger.describe(activity)}")
        this.lifecycleEvent = LifecycleEvent.ON_START
        this.foregroundTracker.onActivityStarted()

        callbacks.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log(this, "onActivityStopped : ${Logger.describe(activity)}")
        this.lifecycleEvent = LifecycleEvent.ON_STOP
        this.foregroundTracker.onActivityStopped()

        callbacks.forEach {
            it.onActivityStopped(activity)
        }
    }

    /**
     * This is the only path that notifies onMovedToBackground; activity stops alone only update
     * the tracker and notify onActivityStopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Logger.log(this, "onMoveToBackground()")
        foregroundTracker.setForeground(false)
        callbacks.forEach {
            it.onMovedToBackground()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Logger.log(this, "onMoveToForeground()")
        foregroundTracker.setForeground(true)
        callbacks.forEach {
            it.onMovedToForeground()
        }
    }

    /**
     * Activities must call this from their own result handling, since the framework does not route
     * results through ActivityLifecycleCallbacks.
     */
    fun dispatchActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.log(this, "onActivityResult :- activity: ${Logger.describe(activity)} requestCode: $requestCode resultCode: $resultCode data: $data")

        callbacks.forEach {
            it.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    fun dispatchRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Logger.log(this, "onRequestPermissionsResult:- activity: ${Logger.describe(activity)} requestCode: $requestCode permissions: ${permissions.joinToString(",")} grantResults: ${grantResults.joinToString(",")}")

        callbacks.forEach {
            it.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
        }
    }

    /**
     * Only informs the tracker, which feeds its isAppClosing decision later; no listener is
     * notified.
     */
    fun dispatchBackPressed() {
        Logger.log(this, "onBackPressed")

        foregroundTracker.onBackPressed()
    }

    /**
     * Returns the latest created or resumed TrackableActivity, or null if there is none or it has
     * been collected.
     */
    fun getTrackedActivity(): Activity? = trackedActivity?.get()

}
