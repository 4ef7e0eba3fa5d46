/*
 * Callbacks through which a sleep timer reports events and elapsed and remaining time.
 */
package app.sleeptimer2

import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent

interface SleepTimerListener {
    fun sleepTimerEventReceived(event: AIMSleepTimerEvent)
    fun timeUpdated(timeElapsed: Long, timeRemaining: Long)
}
