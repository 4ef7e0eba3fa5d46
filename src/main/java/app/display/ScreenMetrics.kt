/*
 * Reads the screen size through the current Activity, in pixels or rounded dp, for height or
 * width. Each function builds a fresh DisplayMetrics and fills it in one of two ways: on API level
 * R and newer from the Activity's display, which reports the full physical size; on older levels
 * from the window manager's default display, whose values may leave out system decorations.
 */
package app.display

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import kotlin.math.roundToInt

fun Activity.getDisplayHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = DisplayMetrics()
        // The display may be null, in which case metrics keeps its zero defaults and the function
        // returns 0.
        display?.getRealMetrics(metrics)
        metrics.heightPixels
    } else {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.heightPixels
    }
}

fun Activity.getDisplayWidth(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = DisplayMetrics()
        display?.getRealMetrics(metrics)
        metrics.widthPixels
    } else {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.widthPixels
    }
}

fun Activity.getDisplayHeightDp(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = DisplayMetrics()
        // Converts pixels to dp by dividing by density; for example, 2400 px at density 2.625
        // gives 914.29, which rounds to 914.
        display?.getRealMetrics(metrics)
        (metrics.heightPixels / metrics.density).roundToInt()
    } else {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        (metrics.heightPixels / metrics.density).roundToInt()
    }
}

fun Activity.getDisplayWidthDp(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = DisplayMetrics()
        display?.getRealMetrics(metrics)
        (metrics.widthPixels / metrics.density).roundToInt()
    } else {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        (metrics.widthPixels / metrics.density).roundToInt()
    }
}
