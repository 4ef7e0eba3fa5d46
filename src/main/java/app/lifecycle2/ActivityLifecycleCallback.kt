package app.lifecycle2

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * ActivityLifecycleCallback
 *
 * The ActivityLifecycleCallback interface defines the contract for classes that want to receive
 * activity life-cycle callbacks from the [AppLifecycleManager].
 *
 */
interface ActivityLifecycleCallback {

    /**
     * Invoked immediately after the Activity has created
     * @param activity the current Activity
     */
    fun onActivityCreated(activity: Activity) {}

    /**
     * Invoked immediately after the Activity has resumed
     * @param activity the current Activity
     */
    fun onActivityResumed(activity: Activity) {}

    /**
     * Invoked immediately before the Activity has paused
     * @param activity the current Activity
     */
    fun onActivityPaused(activity: Activity) {}

    /**
     * Invoked immediately after the Activity has started
     * @param activity the current Activity
     */
    fun onActivityStarted(activity: Activity) {}

    /**
     * Invoked immediately before the Activity has stopped
     * @param activity the current Activity
     */
    fun onActivityStopped(activity: Activity) {}

    /**
     * Invoked immediately before the Activity save state is called
     * @param activity the current Activity
     */
    fun onActivitySaveInstanceState(activity: Activity) {}

    /**
     * Invoked immediately before the Activity has destroyed
     * @param activity the current Activity
     */
    fun onActivityDestroyed(activity: Activity) {}

    /**
     * Invoked when a [Fragment] is pre attached to an [Activity].
     * @param fragment the Fragment which is attaching
     */
    fun onFragmentPreAttached(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] is attached to an [Activity].
     * @param fragment the Fragment which is attaching
     */
    fun onFragmentAttached(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] is pre created.
     * @param fragment the Fragment which is created
     */
    fun onFragmentPreCreated(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] is created.
     * @param fragment the Fragment which is created
     */
    fun onFragmentCreated(fragment: Fragment) {}

    /**
     * Invoked when the activity's view hierarchy has been created.
     * @param fragment the Fragment which is being created
     */
    fun onFragmentActivityCreated(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] has started to render its view on the [Activity]
     * @param fragment the fragment being moved to the active (resumed) state.
     */
    fun onFragmentResumed(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] has stopped being active
     * @param fragment the Fragment being moved from the active (resumed) state
     */
    fun onFragmentPaused(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] is started and is visible to the user
     * @param fragment the Fragment moving to visible and interactive
     */
    fun onFragmentStarted(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] is stopped and no longer visible to the user
     * @param fragment the Fragment moving to hidden
     */
    fun onFragmentStopped(fragment: Fragment) {}

    /**
     * Invoked immediately before the Fragment has save state is called
     * @param fragment the current Fragment
     */
    fun onFragmentSaveInstanceState(fragment: Fragment) {}

    /**
     * Invoked immediately after the Fragment's view is created
     * @param fragment the Fragment the view is being created for
     */
    fun onFragmentViewCreated(fragment: Fragment) {}

    /**
     * Invoked immediately after the Fragment's view is destroyed
     * @param fragment the Fragment the view is being destroyed for
     */
    fun onFragmentViewDestroyed(fragment: Fragment) {}

    /**
     * Invoked immediately after the Fragment has destroyed
     * @param fragment the current Fragment
     */
    fun onFragmentDestroyed(fragment: Fragment) {}

    /**
     * Invoked when a [Fragment] is detached from an [Activity].
     * @param fragment the Fragment which is being detached
     */
    fun onFragmentDetached(fragment: Fragment) {}

    /**
     * Invoked when the activity has received the result for an intent
     * @param activity the active activity
     * @param requestCode the result intent request code
     * @param resultCode the result code of the result intent
     * @param data the returned data result of the result intent
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Invoked when the back press button is clicked
     */
    fun onBackPressed() {}

    /**
     * Invoked when the app enters the background
     */
    fun appEnteredBackground() {}

    /**
     * Invoked when the app enters the foreground
     */
    fun appEnteredForeground() {}

    /**
     * Invoked when the activity has request permissions for a particular feature
     * @param activity the active activity
     * @param requestCode the result intent request code
     * @param permissions the permissions which have been requested
     * @param grantResults the results of the permission request
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {}

}
