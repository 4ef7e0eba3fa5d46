/*
 * Sets the color of an activity's status bar and switches the light-status-bar appearance flag on
 * or off. On API 30 and above the flag goes through the root view's WindowInsetsController, and
 * the change waits for one layout pass if the view is not laid out yet. Older versions set or
 * clear the same flag in the decor view's systemUiVisibility bits. The WindowUtils object forwards
 * to the extension so that it can be called with the activity as an argument.
 */
package app.activity

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.annotation.ColorInt

/**
 * The root of the window's decor view; its windowInsetsController and layout state decide which
 * branch below runs.
 */
val Activity.rootView: View get() = window.decorView.rootView

fun Activity.setStatusBarColor(
    @ColorInt color: Int,
    lightIcons: Boolean
) {

    // With no window, nothing changes, not even the color.
    window?.let { window ->

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {

                when {
                    // The controller is only used directly once the view has finished a layout and
                    // no new layout is pending; otherwise the listener below applies it.
                    rootView.isLaidOut && !rootView.isLayoutRequested -> {
                        // The mask limits the change to the light-status-bar bit, so other
                        // appearance bits stay as they are; passing 0 with that mask clears the
                        // bit.
                        if (lightIcons) rootView.windowInsetsController?.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                        else rootView.windowInsetsController?.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                    else -> {
                        // Apply the appearance once, after the next layout pass
                        rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removed first, so the appearance is applied once, on the first
                                // layout change, and not on every later one.
                                v.removeOnLayoutChangeListener(this)
                                if (lightIcons) v.windowInsetsController?.setSystemBarsAppearance(
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                                )
                                else v.windowInsetsController?.setSystemBarsAppearance(
                                    0,
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                                )
                            }
                        })
                    }
                }


            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                // Legacy
                val legacy = when (lightIcons) {
                    // OR sets only the light-status-bar bit, and AND with the inverted flag clears
                    // only that bit, so other visibility flags are kept.
                    true -> window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else -> window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }

                window.decorView.systemUiVisibility = legacy
            }
        }

        // now the status bar color
        window.statusBarColor = color


    }

}

/**
 * The status bar setter under the name its callers use:
 * WindowUtils.setStatusBarColor(activity, color, lightIcons).
 */
object WindowUtils {
    /**
     * An expression body that returns whatever the extension returns, which is Unit.
     */
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int, lightIcons: Boolean) =
        activity.setStatusBarColor(color, lightIcons)
}
