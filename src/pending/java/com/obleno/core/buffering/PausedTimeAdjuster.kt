package com.obleno.core.buffering

import com.obleno.common.Utils
import w2.AdPlaybackController

/**
 * Stops the resume timer and subtracts the elapsed time from the remaining delay.
 */
internal fun adjustPausedTime(controller: AdPlaybackController) {
    // Only when paused while buffering and not in an extended ad; otherwise the timer and
    // remaining delay stay untouched.
    if (!controller.isPlayingExtendedAd && controller.player.isBufferingWhilePaused()) {
        controller.resumeRunnable?.let { controller.handler.removeCallbacks(it) }
        // Example: remaining 5000 ms, started 1200 ms ago, leaves 3800 ms for the next schedule.
        controller.remainingDelayMillis -=
            Utils.getUptimeMillis() - controller.lastUptimeMillis
    }
}
