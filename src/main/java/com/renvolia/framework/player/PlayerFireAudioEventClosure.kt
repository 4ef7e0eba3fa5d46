package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import kotlinx.coroutines.CoroutineScope

/**
 * PlayerFireAudioEventClosure (PlayerFireAudioEventClosure.kt)
 * Ensures the event is sent to any player listeners and also updates the analytics service provided
 * by the config
 */
internal class PlayerFireAudioEventClosure(
    private val evt: AIMPlayerEvent
) : suspend (CoroutineScope) -> Unit {

    /**
     * Listeners are notified before analytics; analytics are only updated when the config supplies
     * a provider.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Player.notifyPlayerEventListeners(evt)
        Player.config.analytics?.let {
            Player.updateAnalytics(evt, it)
        }
    }
}
