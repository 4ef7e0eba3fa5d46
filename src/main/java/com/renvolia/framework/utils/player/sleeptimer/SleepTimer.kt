/*
 * Runs one app-wide countdown driven by a one-second ticker coroutine on the main dispatcher.
 * start resets the state and launches the loop. Each tick sends a PROGRESS event and a time update
 * to every listener, and once elapsed time reaches the duration it pauses the configured player
 * and calls stop. stop cancels the ticker, which ends the loop, and clears duration and elapsed
 * time. Listeners sit in a copy-on-write list, so adding or removing one during a broadcast leaves
 * that broadcast unaffected.
 */
package com.renvolia.framework.utils.player.sleeptimer

import android.os.Bundle
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import app.sleeptimer2.SleepTimerBinder
import app.sleeptimer2.SleepTimerListener
import java.util.concurrent.CopyOnWriteArrayList

object SleepTimer : SleepTimerBinder<SleepTimerConfig>() {

    override var isActive: Boolean = false
        private set

    override var duration: Long = -1
        private set

    override val timeRemaining: Long get() = duration - elapsedMs
    /**
     * Percent from 0 to 100, so 15000 ms elapsed of 30000 gives 50.
     */
    override val progress: Float get() = elapsedMs.toFloat() / duration * 100f
    override val timeElapsed: Long get() = elapsedMs

    override var config = SleepTimerConfig.defaultConfig

    override fun cleanUp() {
        Logger.d(
                this,
                "cleanUp"
        )
        stop()
    }

    private var elapsedMs: Long = 0

    private var tickerChannel: ReceiveChannel<Unit>? = null

    override fun start(durationMs: Long) {
        // Stopping first means a running timer sends STOPPED before the new STARTED, and update
        // restarts from zero.
        stop()
        Logger.i(
                this,
                "start $durationMs"
        )
        duration = durationMs
        // With no initial delay the first tick arrives at once, so a 3000 ms timer reports elapsed
        // 0, 1000, 2000 and 3000, with progress 0, 33.3, 66.7 and 100, and then stops.
        val channel = ticker(delayMillis = 1000, initialDelayMillis = 0)
        tickerChannel = channel
        elapsedMs = 0

        // ticks once a second until the channel is cancelled in stop()
        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                val progress = elapsedMs.toFloat() / durationMs * 100f
                val progressEventPayload = Bundle().apply {
                    putFloat(
                            "progress",
                            progress
                    )
                }
                AIMSleepTimerEvent(
                        AIMSleepTimerEvent.Event.PROGRESS,
                        progressEventPayload
                )
                        .dispatchEvent()
                notifyTimeUpdated(
                        durationMs - elapsedMs,
                        elapsedMs
                )
                if (elapsedMs >= durationMs) {
                    // The default config has no player, so expiry then only stops the timer.
                    config.player?.pause()
                    stop()
                }
                elapsedMs += 1000
            }
        }

        isActive = true
        AIMSleepTimerEvent(AIMSleepTimerEvent.Event.STARTED).dispatchEvent()
    }

    override fun stop() {
        Logger.i(
                this,
                "stop"
        )
        isActive = false
        // STOPPED is sent only when a ticker existed, so calling stop while idle notifies nobody.
        tickerChannel?.let {
            it.cancel()
            AIMSleepTimerEvent(AIMSleepTimerEvent.Event.STOPPED).dispatchEvent()
            duration = -1
            elapsedMs = 0
        }
        tickerChannel = null
    }

    override fun update(duration: Long) {
        Logger.i(
                this,
                "update $duration"
        )
        start(duration)
    }

    private val listeners: MutableList<SleepTimerListener> = CopyOnWriteArrayList(ArrayList())

    override fun addSleepTimerEventListener(listener: SleepTimerListener) {
        // The check keeps a listener from being added, and so notified, twice.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeSleepTimerEventListener(listener: SleepTimerListener) {
        listeners.remove(listener)
    }

    private fun notifyTimeUpdated(remaining: Long, elapsed: Long) = listeners.forEach { listener ->
        listener.timeUpdated(remaining, elapsed)
    }

    private fun AIMSleepTimerEvent.dispatchEvent() {
        this@SleepTimer.listeners.forEach { listener ->
            listener.sleepTimerEventReceived(this)
        }
    }

}
