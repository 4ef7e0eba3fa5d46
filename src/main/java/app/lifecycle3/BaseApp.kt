/*
 * Decides how the app shuts down when the user backs out or the task is removed, tearing down the
 * shared player, core, location, consent and activity-tracking singletons through clearDown. A
 * back press leaves those singletons alive while the player is playing or buffering, so streaming
 * continues after the activity finishes. Subclasses extend clearDown to release their own state.
 */
package app.lifecycle3

import android.app.Activity
import app.context2.ActivityLifecycleTracker
import app.consent.ConsentManager
import app.config3.BackPressExitHandler
import logging.Logger
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.core.Core
import com.renvolia.framework.location.LocationManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.App

/**
 * [BaseApp] base class to handle platform level lifecycle
 *
 */
open class BaseApp : BackPressExitHandler {

    override fun handleExitFromBackPress(activity: Activity): Boolean {
        if (Player.playbackState == AIMPlayerEvent.PlaybackState.BUFFERING
            || Player.playbackState == AIMPlayerEvent.PlaybackState.PLAYING
        ) {
            Logger.d(this, "Close and keep streaming...")
            activity.finish()
        } else {
            Logger.d(this, "Exit from back press.")
            clearDown()
            activity.finish()
        }
        // Both branches report the back press as handled.
        return true
    }

    override fun handleExitFromTaskRemove() {
        Logger.d(this, "Exit from task removed.")
        clearDown()
    }

    /**
     * [clearDown] clear resources
     *
     */
    protected open fun clearDown() {
        Logger.d(this, "Clear down player and core resources")
        Player.clearDown()
        Core.clearDown()
        LocationManager.clearDown()
        ConsentManager.clearDown()
        ActivityLifecycleTracker.clearDown()
        // Resets the flag only when an App instance exists.
        App.instance?.isInitialised = false
    }

}
