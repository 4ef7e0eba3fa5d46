/*
 * Sleep timer contract: start, update and stop it, query elapsed and remaining time and progress,
 * manage listeners, and clean up.
 */
package app.sleeptimer2

interface SleepTimer2 {
    fun addSleepTimerEventListener(listener: SleepTimerListener)
    fun removeSleepTimerEventListener(listener: SleepTimerListener)

    val duration: Long
    fun start(time: Long)
    fun update(time: Long)
    fun stop()
    val isActive: Boolean
    val timeElapsed: Long
    val timeRemaining: Long
    val progress: Float
    fun cleanUp()
}
