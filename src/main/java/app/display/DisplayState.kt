/*
 * Reads the display manager's current display states on every call and keeps nothing between
 * calls.
 */
package app.display

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

/**
 * Whether the screen is lit: true when any display reports STATE_ON (the doze states do not count),
 * false when every display is off or there is no display manager.
 */
object DisplayState {

    fun isDisplayOn(context: Context): Boolean {
        // A missing or mistyped system service gives null from the as? cast, so the method answers
        // false instead of throwing.
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager ?: return false
        // An empty display array gives false.
        return displayManager.displays.any { it.state == Display.STATE_ON }
    }
}
