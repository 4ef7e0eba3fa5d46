/*
 * A suspend closure that passes a new service to each registered service-change listener, in list
 * order, on whatever scope runs it.
 */
package com.renvolia.framework.player

import kotlinx.coroutines.CoroutineScope
import player.core.MediaService

/**
 * PlayerUpdateListenersForServiceChangeClosure (PlayerUpdateListenersForServiceChangeClosure.kt)
 * Updates the registered listeners with the new service
 */
internal class PlayerUpdateListenersForServiceChangeClosure(
    private val service: MediaService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A listener that throws stops the loop, so later listeners miss this service.
        Player.serviceChangeListeners.forEach {
            it.onServiceChanged(service)
        }
    }
}
