package app.sleeptimer2

import android.os.Binder

/**
 * Binder that also implements SleepTimer2, so a bound service can hand a client the timer itself;
 * subclasses pick the config type and supply every timer operation.
 */
abstract class SleepTimerBinder<STConfig : SleepTimerConfig> : Binder(), SleepTimer2 {
    abstract var config: STConfig

    abstract override fun addSleepTimerEventListener(listener: SleepTimerListener)
    abstract override fun removeSleepTimerEventListener(listener: SleepTimerListener)

    abstract override fun getDuration(): Long
    abstract override fun start(time: Long)
    abstract override fun update(time: Long)
    abstract override fun stop()
    abstract override fun isActive(): Boolean
    abstract override fun getTimeElapsed(): Long
    abstract override fun getTimeRemaining(): Long
    abstract override fun getProgress(): Float
    abstract override fun cleanUp()
}
