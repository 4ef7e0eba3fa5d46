package com.obleno.core.buffering

import com.obleno.common.Utils
import w2.AdPlaybackController

/**
 * Stops the resume timer and subtracts the elapsed time from the remaining delay.
 */
internal fun adjustBufferingPauseTime(controller: AdPlaybackController) {
    if (!controller.isPlayingExtendedAd && controller.player.isBufferingWhilePaused()) {
        controller.resumeRunnable?.let { controller.handler.removeCallbacks(it) }
        // Example: 4000 ms remaining and 1500 ms elapsed since scheduling leaves 2500 ms.
        controller.remainingDelayMillis -= (Utils.getUptimeMillis() - controller.lastUptimeMillis)
    }
}
