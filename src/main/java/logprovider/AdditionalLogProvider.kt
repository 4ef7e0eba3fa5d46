/*
 * Implements LogProvider by passing each call straight to android.util.Log at the same level and
 * with the caller's tag. Every call writes exactly one logcat entry.
 */
package logprovider

import android.util.Log
import logging.LogProvider

/**
 * Writes the app log to logcat. AppLogger hands every message to its additional providers, so
 * this is where its output reaches the system log (and the cached log files read from logcat).
 */
class AdditionalLogProvider : LogProvider {

    override fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    /**
     * android.util.Log takes the message before the throwable, the reverse of LogProvider's order.
     * The two arguments are swapped here and in every throwable overload below.
     */
    override fun v(tag: String, throwable: Throwable, message: String) {
        Log.v(tag, message, throwable)
    }

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun d(tag: String, throwable: Throwable, message: String) {
        Log.d(tag, message, throwable)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun i(tag: String, throwable: Throwable, message: String) {
        Log.i(tag, message, throwable)
    }

    override fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun w(tag: String, throwable: Throwable, message: String) {
        Log.w(tag, message, throwable)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun e(tag: String, throwable: Throwable, message: String) {
        Log.e(tag, message, throwable)
    }
}
