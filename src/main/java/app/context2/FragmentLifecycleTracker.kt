/*
 * Receives fragment lifecycle callbacks from one FragmentManager, logs each one, and forwards it
 * to every callback in its list, passing only the fragment. It treats the last attached fragment
 * as current, held weakly. The creator supplies the list, which changes only through
 * addFragmentLifeCycleCallback, removeFragmentLifeCycleCallback and clearDown.
 */
package app.context2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lifecycle2.ActivityLifecycleCallback
import app.lifecycle2.FragmentCallbackRegistry
import logging.Logger
import java.lang.ref.WeakReference

/**
 * The list is changed by the add and remove methods and iterated during dispatch;
 * ActivityLifecycleTracker supplies a CopyOnWriteArrayList, so each loop iterates over a snapshot.
 */
class FragmentLifecycleTracker(private val callbacks: MutableList<ActivityLifecycleCallback>) :
    FragmentManager.FragmentLifecycleCallbacks(),
    FragmentCallbackRegistry {

    /**
     * Updated only on attach and never cleared on detach or destroy, so it can still return a
     * fragment that has left until another attach replaces it or the fragment is collected.
     */
    private var currentFragment: WeakReference<Fragment>? = null

    override fun addFragmentLifeCycleCallback(callback: ActivityLifecycleCallback) {
        // Duplicates are skipped, so each callback receives each event at most once.
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    override fun clearDown() {
        // Only empties the list; the tracker stays registered with its FragmentManager, and later
        // events reach no callbacks.
        callbacks.clear()
    }

    /**
     * Null before any attach, or once the referenced fragment has been garbage collected.
     */
    fun getCurrentFragment(): Fragment? = currentFragment?.get()

    override fun onFragmentActivityCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?
    ) {
        Logger.i(this, "onFragmentActivityCreated : ${Logger.getLogFriendlyName(fragment)}")
        // Forwarded as a fragment-only event; the FragmentManager and saved state are not passed
        // on.
        for (cb in callbacks) cb.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment, context: Context) {
        Logger.i(this, "onFragmentAttached : ${Logger.getLogFriendlyName(fragment)}")
        // Set before dispatch, so callbacks that read currentFragment during onFragmentAttached
        // see this fragment.
        currentFragment = WeakReference(fragment)

        for (cb in callbacks) cb.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?
    ) {
        Logger.i(this, "onFragmentCreated : ${Logger.getLogFriendlyName(fragment)}")
        for (cb in callbacks) cb.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.i(this, "onFragmentDestroyed : ${Logger.getLogFriendlyName(fragment)}")
        // currentFragment is not cleared here, so it may still name the destroyed fragment.
        for (cb in callbacks) cb.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.i(this, "onFragmentDetached : ${Logger.getLogFriendlyName(fragment)}")
        // Detaching does not reset currentFragment either.
        for (cb in callbacks) cb.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.i(this, "onFragmentPaused : ${Logger.getLogFriendlyName(fragment)}")
        for (cb in callbacks) cb.onFragmentPaused(fragment)
    }

    override fun onFragmentPreAttached(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        context: Context
    ) {
        Logger.i(this, "onFragmentPreAttached : ${Logger.getLogFriendlyName(fragment)}")
        // Fires before onFragmentAttached, so at this point currentFragment still names the
        // previously attached fragment.
        for (cb in callbacks) cb.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?
    ) {
        Logger.i(this, "onFragmentPreCreated : ${Logger.getLogFriendlyName(fragment)}")
        // The saved-state Bundle is dropped; callbacks cannot tell a fresh creation from a
        // restored one.
        for (cb in callbacks) cb.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.i(this, "onFragmentResumed : ${Logger.getLogFriendlyName(fragment)}")
        for (cb in callbacks) cb.onFragmentResumed(fragment)
    }

    override fun onFragmentSaveInstanceState(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        outState: Bundle
    ) {
        Logger.i(this, "onFragmentSaveInstanceState : ${Logger.getLogFriendlyName(fragment)}")
        // outState is not passed on, so callbacks cannot write into the saved state through this
        // event.
        for (cb in callbacks) cb.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.i(this, "onFragmentStarted : ${Logger.getLogFriendlyName(fragment)}")
        for (cb in callbacks) cb.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.i(this, "onFragmentStopped : ${Logger.getLogFriendlyName(fragment)}")
        for (cb in callbacks) cb.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        view: View,
        savedInstanceState: Bundle?
    ) {
        Logger.i(this, "onFragmentViewCreated : ${Logger.getLogFriendlyName(fragment)}")
        // The created view is not passed on; callbacks must reach it through the fragment.
        for (cb in callbacks) cb.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.i(this, "onFragmentViewDestroyed : ${Logger.getLogFriendlyName(fragment)}")
        for (cb in callbacks) cb.onFragmentViewDestroyed(fragment)
    }

    override fun removeFragmentLifeCycleCallback(callback: ActivityLifecycleCallback) {
        // Because add skips duplicates, this removes the callback's only entry, if present.
        callbacks.remove(callback)
    }
}
