/*
 * Passes debug, info and error lines straight to android.util.Log, with no filtering, formatting
 * or buffering of its own.
 */
package com.obleno.common.log

import android.util.Log

/** The SDK's plain logger: each line goes to logcat under the caller's tag. */
object DefaultLogger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
