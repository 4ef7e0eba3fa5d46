/*
 * Contract for handling app exit on a back press with a given Activity, and on task removal.
 */
package app.config3

import android.app.Activity

interface BackPressExitHandler {
    fun handleExitFromBackPress(activity: Activity): Boolean
    fun handleExitFromTaskRemove()
}
