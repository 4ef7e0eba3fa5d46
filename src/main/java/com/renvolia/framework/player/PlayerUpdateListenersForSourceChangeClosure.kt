/*
 * A suspend closure that passes a new source to each listener in Player's service-change list
 * through onSourceChanged.
 */
package com.renvolia.framework.player

import kotlinx.coroutines.CoroutineScope
import player.core.MediaSource

/**
 * PlayerUpdateListenersForSourceChangeClosure (PlayerUpdateListenersForSourceChangeClosure.kt)
 * Updates the registered listeners with the new source
 */
internal class PlayerUpdateListenersForSourceChangeClosure(
    private val source: MediaSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is the same list used for service changes, so one registration receives both kinds
        // of update.
        Player.serviceChangeListeners.forEach {
            it.onSourceChanged(source)
        }
    }
}
