/*
 * Tracks whether the app process is in the foreground and reports changes. registerLifecycle hooks
 * the activity callbacks, and updateForeground takes a snapshot from ActivityManager and switches
 * monitoring on. After that, onActivityStarted and onActivityStopped update the flag and, only
 * while monitoring, call the dispatchForegroundChange hook and the single listener. stopMonitoring
 * silences notifications and drops the listener but leaves the lifecycle registration in place.
 * Subclasses override the two hooks to fan out changes and to count a focused window as
 * foreground.
 */
package ad.tracking;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * While this is false, foreground is still updated on lifecycle events but nobody is notified.
     */
    public boolean monitoring;
    public boolean foreground;
    public Api31Helper listener;

    /**
     * Only an Application context registers; any other Context, such as an Activity, is ignored,
     * and no lifecycle callbacks will ever arrive.
     */
    public final void registerLifecycle(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Subclass hook; the base class does nothing with the change.
     */
    public void dispatchForegroundChange(boolean z) {}

    public final boolean isForeground() {
        return this.foreground;
    }

    /**
     * Subclass hook; returning false leaves process importance as the only test.
     */
    public boolean hasFocusedWindow() {
        return false;
    }

    /**
     * Dispatches to the hook even when the value did not change, unlike the lifecycle paths, and
     * never calls the listener.
     */
    public final void updateForeground() {
        boolean z;
        this.monitoring = true;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        if (runningAppProcessInfo.importance == 100 || this.hasFocusedWindow()) {
            z = true;
        } else {
            z = false;
        }
        this.foreground = z;
        this.dispatchForegroundChange(z);
    }

    public final void stopMonitoring() {
        this.monitoring = false;
        this.listener = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only a move out of the background counts, so starting a second activity while already in
        // the foreground sends nothing.
        if (!this.foreground) {
            this.foreground = true;
            if (this.monitoring) {
                this.dispatchForegroundChange(true);
                Api31Helper listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onStateChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean z;
        // Importance is re-read instead of treating every stop as going to the background, because
        // another activity of the app may still be showing.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        if (runningAppProcessInfo.importance == 100 || this.hasFocusedWindow()) {
            z = true;
        } else {
            z = false;
        }
        // Notifications go out only when the computed value differs from the stored one.
        if (this.foreground != z) {
            this.foreground = z;
            if (this.monitoring) {
                this.dispatchForegroundChange(z);
                Api31Helper listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onStateChanged(z);
                }
            }
        }
    }

    public final void setListener(Api31Helper listener2) {
        this.listener = listener2;
    }
}
