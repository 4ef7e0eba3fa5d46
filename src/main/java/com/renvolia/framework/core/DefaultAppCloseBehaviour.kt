package com.renvolia.framework.core

import android.app.Activity
import app.config3.BackPressExitHandler
import logging.d

/**
 * This is the default app close behaviour,
 * used when the core config does not supply one
 */
class DefaultAppCloseBehaviour : BackPressExitHandler {

    /**
     * Clears the core before the activity finishes, so the next launch runs a fresh
     * initialisation. Returns true to mark the back press as handled.
     */
    override fun handleExitFromBackPress(activity: Activity): Boolean {
        d("Exit from back press.")
        Core.clearDown()
        activity.finish()
        return true
    }

    /**
     * This path only clears the core. It does not finish an activity.
     */
    override fun handleExitFromTaskRemove() {
        d("Exit from task removed.")
        Core.clearDown()
    }
}
