/*
 * Restarts the resume timer with remainingDelayMillis. It does this only when no extended ad is
 * playing and the player is buffering while paused.
 */
package com.obleno.core.buffering

import com.obleno.common.Utils
import w2.AdPlaybackController

/**
 * Starts the resume timer with the remaining delay.
 */
internal fun scheduleResume(controller: AdPlaybackController) {
    if (!controller.isPlayingExtendedAd && controller.player.isBufferingWhilePaused()) {
        // Recorded so elapsed time can later be subtracted.
        controller.lastUptimeMillis = Utils.getUptimeMillis()

        if (controller.handler.hasMessages(0)) {
            controller.resumeRunnable?.let { controller.handler.removeCallbacks(it) }
        }

        // If resumeRunnable is null, no timer is posted.
        controller.resumeRunnable?.let {
            controller.handler.postDelayed(
                it,
                controller.remainingDelayMillis
            )
        }
    }
}
