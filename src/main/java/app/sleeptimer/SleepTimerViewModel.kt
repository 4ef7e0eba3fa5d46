/*
 * Mirrors a SleepTimer2 as LiveData for the UI and forwards start, stop and update commands to it.
 * init must be called first, because until then the timer is null and every forwarded call is
 * silently skipped. init seeds the fields from the timer's current state and registers this view
 * model as a listener. Events then keep active and progress current, timeUpdated keeps the time
 * fields current, and onCleared unregisters.
 */
package app.sleeptimer

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import app.sleeptimer2.SleepTimer2
import app.sleeptimer2.SleepTimerListener
import app.viewmodel.ListenerViewModel
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent

class SleepTimerViewModel : ListenerViewModel(), SleepTimerListener {

    private var sleepTimer: SleepTimer2? = null
    var active: MutableLiveData<Boolean> = MutableLiveData()
    var progress: MutableLiveData<Float> = MutableLiveData()
    var timeRemainingMs: MutableLiveData<Long> = MutableLiveData()
    var timeRemaining: MutableLiveData<String> = MutableLiveData()
    var timeElapsedMs: MutableLiveData<Long> = MutableLiveData()
    var timeElapsed: MutableLiveData<String> = MutableLiveData()

    fun addSleepTimerEventListener(listener: SleepTimerListener) {
        sleepTimer?.addSleepTimerEventListener(listener)
    }

    fun init(sleepTimer: SleepTimer2) {
        this.sleepTimer = sleepTimer
        this.active.value = sleepTimer.isActive
        sleepTimer.timeRemaining.let {
            this.timeRemainingMs.value = it
            // Times are in milliseconds, and dividing by 1000 truncates to whole seconds, so 65999
            // ms becomes 65 s and is shown as 01:05.
            this.timeRemaining.value = DateUtils.formatElapsedTime(it / 1000)
        }
        sleepTimer.timeElapsed.let {
            this.timeElapsedMs.value = it
            this.timeElapsed.value = DateUtils.formatElapsedTime(it / 1000)
        }
        // Registration comes last, so callbacks only arrive after the initial values are set.
        sleepTimer.addSleepTimerEventListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        this.sleepTimer?.removeSleepTimerEventListener(this)
    }

    fun removeSleepTimerEventListener(listener: SleepTimerListener) {
        sleepTimer?.removeSleepTimerEventListener(listener)
    }

    override fun sleepTimerEventReceived(evt: AIMSleepTimerEvent) {
        when(evt.event) {
            AIMSleepTimerEvent.Event.STARTED -> active.value = true
            AIMSleepTimerEvent.Event.STOPPED -> active.value = false
            // A missing bundle or progress key yields 0f, and other event types leave state
            // unchanged.
            AIMSleepTimerEvent.Event.PROGRESS -> progress.value = evt.data?.getFloat("progress", 0f) ?: 0f
            else -> {}
        }
    }

    fun start(durationMs: Long) {
        sleepTimer?.start(durationMs)
    }

    fun stop() {
        sleepTimer?.stop()
    }

    override fun timeUpdated(remainingMs: Long, elapsedMs: Long) {
        this.timeRemainingMs.value = remainingMs
        this.timeRemaining.value = DateUtils.formatElapsedTime(remainingMs / 1000)
        this.timeElapsedMs.value = elapsedMs
        this.timeElapsed.value = DateUtils.formatElapsedTime(elapsedMs / 1000)
    }

    fun update(timeMs: Long) {
        sleepTimer?.update(timeMs)
    }
}
