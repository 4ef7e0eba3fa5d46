package app.sleeptimer2

/**
 * Timer contract shared by the binder; listeners get events and time updates, and cleanUp releases
 * what the timer holds.
 */
interface SleepTimer2 {
    fun addSleepTimerEventListener(listener: SleepTimerListener)
    fun removeSleepTimerEventListener(listener: SleepTimerListener)

    fun getDuration(): Long
    fun start(time: Long)
    fun update(time: Long)
    fun stop()
    fun isActive(): Boolean
    fun getTimeElapsed(): Long
    fun getTimeRemaining(): Long
    fun getProgress(): Float
    fun cleanUp()
}
