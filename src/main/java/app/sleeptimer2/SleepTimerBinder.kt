/*
 * An Android Binder that is also a SleepTimer2, so a bound service can hand the timer object
 * itself to clients; every member is abstract.
 */
package app.sleeptimer2

import android.os.Binder

abstract class SleepTimerBinder<STConfig : SleepTimerConfig> : Binder(), SleepTimer2 {
    /**
     * Typed by STConfig, so a subclass can hold its own config subclass.
     */
    abstract var config: STConfig

    abstract override fun addSleepTimerEventListener(listener: SleepTimerListener)
    abstract override fun removeSleepTimerEventListener(listener: SleepTimerListener)

    abstract override val duration: Long
    abstract override fun start(time: Long)
    abstract override fun update(time: Long)
    abstract override fun stop()
    abstract override val isActive: Boolean
    abstract override val timeElapsed: Long
    abstract override val timeRemaining: Long
    abstract override val progress: Float
    abstract override fun cleanUp()
}
