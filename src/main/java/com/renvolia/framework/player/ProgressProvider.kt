/*
 * Polls a player controller on a timer and sends its start time, position, duration and buffer
 * progress to registered listeners. pollForPosition starts a ticker channel, and a coroutine reads
 * its ticks on the main dispatcher. stopPollingForPosition cancels that channel, which ends the
 * loop.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import player.core.ProgressListener
import player.core.ProgressPoller

class ProgressProvider(private val player: PlayerController) :
    ProgressPoller {

    private val callbacks: MutableList<ProgressListener> =
        ArrayList()

    private var pollChannel: ReceiveChannel<Unit>? =
        null

    override var updateIntervalMs: Long = 1000

    internal fun notifyProgress(startTime: Long, position: Long, duration: Long, bufferProgress: Int) {
        // Iterates over a copy, so a listener may add or remove callbacks during dispatch.
        callbacks.toList().forEach { it.onProgressUpdated(startTime, position, duration, bufferProgress) }
    }

    override fun addProgressCallback(callback: ProgressListener) {
        // Duplicates are ignored, so each listener is notified once per tick.
        if (callback in callbacks) {
            return
        }

        callbacks.add(callback)
    }

    // -1 marks an unknown position or duration
    fun getProgressPercent(progressMs: Long, duration: Long): Int {
        if (progressMs != -1L && duration != -1L) {
            // For example, 30000 ms of 120000 ms gives 25.
            return (progressMs.toFloat() / duration * 100).toInt()
        }
        return 0
    }

    override fun pollForPosition() {
        if (pollChannel == null || pollChannel!!.isClosedForReceive) {
            // A zero initial delay makes the first report immediate. updateIntervalMs is read
            // here, so a change takes effect only after polling restarts.
            val bgTicker = ticker(updateIntervalMs, 0)
            pollChannel = bgTicker

            // Reports the player's progress to every callback on each tick
            CoroutineScope(Dispatchers.Main).launch {
                for (event in bgTicker) {
                    notifyProgress(
                        player.startTimeMs,
                        player.positionMs,
                        player.durationMs,
                        player.bufferProgress
                    )
                }
            }
        }
    }

    override fun removeProgressCallback(callback: ProgressListener) {
        callbacks.remove(callback)
    }

    override fun stopPollingForPosition() {
        // Cancelling closes the channel and ends the main-thread loop above; a later poll then
        // creates a new ticker.
        if (pollChannel != null) pollChannel?.cancel()
        pollChannel = null
    }
}
