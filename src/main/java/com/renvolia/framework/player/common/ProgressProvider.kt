/*
 * Polls a PlayerController on a timer and pushes its start time, position, duration and buffer
 * progress to registered listeners. pollForPosition starts a ticker channel, and a loop on the
 * main dispatcher reads the player on each tick. stopPollingForPosition cancels the channel, which
 * ends that loop.
 */
package com.renvolia.framework.player.common

import com.renvolia.framework.base.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import player.core.ProgressListener
import player.core.ProgressPoller

class ProgressProvider(internal val player: PlayerController) : ProgressPoller {
    private val callbacks = mutableListOf<ProgressListener>()
    private var progressChannel: ReceiveChannel<Unit>? = null
    override var updateIntervalMs: Long = 1000

    internal fun notifyProgress(startTimeMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int) {
        // Loops over a copy, so a listener can add or remove callbacks during an update without a
        // concurrent-modification error.
        callbacks.toList().forEach {
            it.onProgressUpdated(startTimeMs, positionMs, durationMs, bufferProgress)
        }
    }

    override fun addProgressCallback(callback: ProgressListener) {
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    override fun removeProgressCallback(callback: ProgressListener) {
        callbacks.remove(callback)
    }

    override fun pollForPosition() {
        // A ticker that is still running is reused, so repeated calls start no extra loops.
        // updateIntervalMs is read only here, so a change to it takes effect only on the next
        // start.
        if (progressChannel == null || progressChannel?.isClosedForReceive == true) {
            // First tick fires immediately, then every updateIntervalMs
            val channel = ticker(updateIntervalMs, 0)
            progressChannel = channel

            CoroutineScope(Dispatchers.Main).launch {
                for (event in channel) {
                    notifyProgress(player.startTimeMs, player.positionMs, player.durationMs, player.bufferProgress)
                }
            }
        }
    }

    override fun stopPollingForPosition() {
        progressChannel?.cancel()
        progressChannel = null
    }

    fun getProgressPercent(progressMs: Long, duration: Long): Int {
        return if (progressMs == -1L || duration == -1L) {
            0
        } else {
            ((progressMs / duration.toFloat()) * 100).toInt()
        }
    }
}
