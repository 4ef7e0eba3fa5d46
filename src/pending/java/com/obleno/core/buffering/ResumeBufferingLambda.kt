/*
 * Puts the held-back runnable back on the handler when paused buffering resumes, posting it with
 * the delay left over from PauseBufferingLambda, then tells every listener the latest URI resumed.
 * It shares startTime, remainingDelay and pendingRunnable with the pause action, so the two must
 * alternate for the delay to stay right.
 */
package com.obleno.core.buffering

import com.obleno.common.Utils
import kotlinx.coroutines.CoroutineScope
import player.AdPlaybackController

class ResumeBufferingLambda(
    private val player: AdPlaybackController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!player.isPlayingExtendedAd && player.player.isBufferingWhilePaused()) {
            // startTime is reset so that the next pause measures elapsed time from this resume.
            player.startTime = Utils.getUptimeMillis()
            // Runnables posted with postDelayed are queued with what 0, so this finds a copy still
            // waiting, and removing it keeps the runnable from being queued twice.
            if (player.handler.hasMessages(0)) {
                player.pendingRunnable?.let { runnable ->
                    player.handler.removeCallbacks(runnable)
                }
            }
            // Reschedule the pending runnable with what is left of its delay
            player.pendingRunnable?.let { runnable ->
                player.handler.postDelayed(runnable, player.remainingDelay)
            }
            // Listeners are told only when a latest URI exists.
            player.getLatestUri()?.let { uri ->
                player.listenerList.forEach { listener ->
                    listener.didResumePlayingUrl(player, uri)
                }
            }
        }
    }
}
