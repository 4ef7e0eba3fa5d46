/*
 * Stands in when the app needs no initialisation: it reports itself as not initialised and fails
 * every initialise request at once.
 */
package com.renvolia.framework.wearable

import com.renvolia.framework.base.wearable.AppInitHandler

class NoOpAppInitHandler : AppInitHandler {
    override fun initialise(initialisationComplete: (Boolean) -> Unit) {
        initialisationComplete(false)
    }

    override fun isInitialised(): Boolean {
        return false
    }
}
