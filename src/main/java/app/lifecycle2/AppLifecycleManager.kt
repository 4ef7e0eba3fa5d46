/*
 * Declares the contract between the app's lifecycle tracking and its consumers. It exposes the
 * current activity, fragment and lifecycle state, and it takes callbacks registered separately for
 * activity and fragment events. ConsentManager uses currentActivity to host its UI and registers
 * itself for activity events.
 */
package app.lifecycle2

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import app.config3.BackPressExitHandler
import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState

/**
 * AppLifecycleManager
 *
 * Keeps track of the app's current activity and fragment life-cycle state and holds the
 * registered activity and fragment life-cycle callbacks.
 *
 */
interface AppLifecycleManager {

    val context: Context?

    fun setSuppressBackPress(value: Boolean)
    fun setSuppressAppExit(value: Boolean)
    fun setAppCloseBehaviour(handler: BackPressExitHandler?)

    /**
     * Nullable; when no activity is current, ConsentManager falls back to completing consent
     * instead of showing UI.
     */
    val currentActivity: Activity?
    val currentAIMActivity: Activity?
    val currentFragment: Fragment?

    val currentActivityLifecycleState: AIMActivityLifecycleState?
    val isAppInBackground: Boolean
    val isAppInForeground: Boolean

    fun addActivityLifeCycleCallback(callback: ActivityLifecycleCallback)

    fun addFragmentLifeCycleCallback(callback: ActivityLifecycleCallback)

    fun removeActivityLifeCycleCallback(callback: ActivityLifecycleCallback)

    fun removeFragmentLifeCycleCallback(callback: ActivityLifecycleCallback)
    fun clearDown()

    fun onBackPressed()
    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?)

    fun onRequestPermissionsResult(activity: Activity?, requestCode: Int, permissions: Array<String?>?, grantResults: IntArray?)

}
