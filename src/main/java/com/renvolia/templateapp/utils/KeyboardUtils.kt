/*
 * Wraps InputMethodManager calls for an activity. Both functions return quietly when the service
 * is unavailable, and the extension at the end forwards to hideKeyboard.
 */
package com.renvolia.templateapp.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard of an activity's window.
 */
object KeyboardUtils {

    /**
     * Hides the keyboard from the focused view, or from the window when nothing has focus.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // The decor view's token still names the window, so the keyboard can be hidden even after
        // focus has been cleared.
        val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Shows the keyboard for the focused view; does nothing when no view has focus.
     */
    fun showKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        activity.currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }
}

fun Activity.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
