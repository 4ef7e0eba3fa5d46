/*
 * Runs code on the main thread, directly when already there.
 */
package util

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    /**
     * Built on first use, and only callers off the main thread ever reach it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs the action on the main thread: at once when called there, otherwise posted to the
     * main looper.
     */
    fun runIfOnMainThread(action: () -> Any?) {
        // Off the main thread the call returns before the action runs. The action's result is
        // ignored in both cases.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post { action() }
    }
}
