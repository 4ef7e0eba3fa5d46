/*
 * Counts created and started activities, without letting either count go below zero, remembers
 * whether back was pressed since the last creation, and holds a foreground flag that the caller
 * sets.
 */
package app.context2

import android.content.Context
import com.renvolia.framework.utils.androidauto.ConnectionMonitor

internal class AppForegroundTracker {

    private var createdCount = 0
    private var startedCount = 0
    private var foreground = false
    private var backPressed: Boolean = false

    fun activityCreated() {
        backPressed = false
        createdCount++
    }

    fun activityDestroyed() {
        if (createdCount > 0) createdCount--
    }

    fun activityStarted() {
        startedCount++
    }

    fun activityStopped() {
        if (startedCount > 0) startedCount--
    }

    /**
     * True when no created activity remains and Android Auto is not connected, e.g. a count of 0
     * with no connection gives true.
     */
    fun appDidExit(context: Context) =
        createdCount == 0 && !ConnectionMonitor.isAndroidAutoConnected(context)

    fun appDidExitFromBackPress() =
        createdCount == 0 && backPressed

    fun isAppInBackground() = !foreground
    fun isAppInForeground() = foreground

    fun onBackPressed() {
        backPressed = true
    }

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }
}
