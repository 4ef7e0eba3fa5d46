/*
 * Holds back a delayed runnable while the player buffers in a paused state, remembering how much
 * of its delay is left. It then tells every listener the latest URI paused. ResumeBufferingLambda
 * later reads remainingDelay and resets startTime to post the runnable again.
 */
package com.obleno.core.buffering

import com.obleno.common.Utils
import kotlinx.coroutines.CoroutineScope
import player.AdPlaybackController

class PauseBufferingLambda(
    private val player: AdPlaybackController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing happens during an extended ad or when the player is not buffering while paused.
        if (!player.isPlayingExtendedAd && player.player.isBufferingWhilePaused()) {
            // The runnable is removed, then remainingDelay shrinks by the time since startTime,
            // e.g. 5000 ms with uptime 3000 and startTime 1000 leaves 3000 ms.
            player.pendingRunnable?.let { runnable ->
                player.handler.removeCallbacks(runnable)
            }
            // Keep only the part of the delay that has not elapsed yet
            player.remainingDelay -= Utils.getUptimeMillis() - player.startTime
            // Listeners are told only when a latest URI exists.
            player.getLatestUri()?.let { uri ->
                player.listenerList.forEach { listener ->
                    listener.didPausePlayingUrl(player, uri)
                }
            }
        }
    }
}
