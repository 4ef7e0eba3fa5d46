/*
 * Re-arms the resume timer for the remaining delay, but only while no extended ad plays and the
 * player is buffering while paused.
 */
package com.obleno.core.buffering

import com.obleno.common.Utils
import w2.AdPlaybackController

/**
 * Starts the resume timer with the remaining delay.
 */
internal fun scheduleBufferingResume(controller: AdPlaybackController) {
    if (!controller.isPlayingExtendedAd && controller.player.isBufferingWhilePaused()) {
        // This start time is what the pause adjuster later subtracts from remainingDelayMillis.
        controller.lastUptimeMillis = Utils.getUptimeMillis()
        if (controller.handler.hasMessages(0)) {
            // Removing first keeps a second post from queuing a duplicate resume.
            controller.resumeRunnable?.let { controller.handler.removeCallbacks(it) }
        }

        controller.resumeRunnable?.let { controller.handler.postDelayed(it, controller.remainingDelayMillis) }
    }
}
