/*
 * Backs an alarm editing screen. init stores the store, the alarm and the options, copies the
 * alarm's state into LiveData fields, then registers for store events. Each UI handler ignores
 * null input and skips work when the value is unchanged. Otherwise it writes the changed alarm
 * back with putAlarm and then updates the matching LiveData. Store callbacks for the same alarm id
 * keep the screen in step with outside changes, and onCleared unregisters. init must run before
 * any handler, because alarm and alarmProvider are lateinit.
 */
package app.alarm.ui

import alarm.AbstractAlarmStore
import alarm.Alarm2
import alarm.AlarmListener
import androidx.lifecycle.MutableLiveData
import app.util.TimeOfDay
import app.viewmodel.ListenerViewModel
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsService
import java.util.Calendar

class AlarmEditViewModel : ListenerViewModel(), AlarmListener {

    // Vars & vals ...

    private lateinit var alarm: Alarm2

    /**
     * When true, any time, day or snooze edit that changes a value also calls
     * onAlarmEnableChange(true).
     */
    private var autoEnable: Boolean = false

    val alarmEnabled = MutableLiveData<Boolean>()
    val alarmTime = MutableLiveData<TimeOfDay>()

    val sunday = MutableLiveData<Boolean>()
    val monday = MutableLiveData<Boolean>()
    val tuesday = MutableLiveData<Boolean>()
    val wednesday = MutableLiveData<Boolean>()
    val thursday = MutableLiveData<Boolean>()
    val friday = MutableLiveData<Boolean>()
    val saturday = MutableLiveData<Boolean>()

    val snooze = MutableLiveData<Int>()

    private lateinit var alarmProvider: AbstractAlarmStore<*, Alarm2>
    private var analytics : AnalyticsService? = null

    // Public methods ...

    /**
     * Initialization
     *
     */

    fun init(alarmProvider: AbstractAlarmStore<*, Alarm2>,
             alarm: Alarm2,
             autoEnable: Boolean = false,
        analytics : AnalyticsService? = null) {

        this.alarmProvider = alarmProvider
        this.alarm = alarm
        this.autoEnable = autoEnable
        this.analytics = analytics

        loadAlarm(alarm)

        // Registration happens only after loadAlarm has filled every LiveData field.
        alarmProvider.addAlarmListener(this)

    }

    // Internal methods ...

    private fun loadAlarm(alarm: Alarm2) {

        // Set current alarm..
        alarmEnabled.value = alarm.isEnabled && alarmProvider.alarmsAvailable()

        // An alarm not yet in the store takes the current clock time, written to both the LiveData
        // and the alarm's own fields, so a later putAlarm saves that time.
        if (alarmProvider.exists(alarm)) alarmTime.value = TimeOfDay(alarm.hour, alarm.minute)
        else {

            Calendar.getInstance().run {

                alarmTime.value = TimeOfDay(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))

                alarm.hour = get(Calendar.HOUR_OF_DAY)
                alarm.minute = get(Calendar.MINUTE)

            }

        }

        refreshRepeatDays(alarm)

        // Set snooze...
        snooze.value = alarm.snoozeMin

    }

    private fun refreshRepeatDays(alarm: Alarm2) {

        // repeatDays() is read from index zero while Calendar day constants start at SUNDAY = 1,
        // hence the minus one; MONDAY (2) reads index 1.
        sunday.value = alarm.repeatDays()[Calendar.SUNDAY - 1]
        monday.value = alarm.repeatDays()[Calendar.MONDAY - 1]
        tuesday.value = alarm.repeatDays()[Calendar.TUESDAY - 1]
        wednesday.value = alarm.repeatDays()[Calendar.WEDNESDAY - 1]
        thursday.value = alarm.repeatDays()[Calendar.THURSDAY - 1]
        friday.value = alarm.repeatDays()[Calendar.FRIDAY - 1]
        saturday.value = alarm.repeatDays()[Calendar.SATURDAY - 1]

    }

    // Interfaces ...

    override fun onAlarmCanceled(canceledAlarm: Alarm2) {
        // Only the displayed enabled flag changes here; the held alarm object is left as it is.
        if (canceledAlarm.id == alarm.id) alarmEnabled.value = false
    }

    override fun onAlarmUpdated(alarm: Alarm2) {

        // Reload changes ...
        if (alarm.id != this.alarm.id) return
        // Replaces the held alarm with the incoming instance, so later edits start from the
        // store's version.
        this.alarm = alarm
        alarmProvider.removeAlarmListener(this)
        loadAlarm(alarm)
        alarmProvider.addAlarmListener(this)

    }

    // Event methods ...

    fun onAlarmEnableChange(enabled : Boolean?) {

        enabled ?:  return

        // The LiveData shows enabled only when the store also reports alarms available, while the
        // alarm's flag keeps the requested value, so the two can differ.
        alarmEnabled.value = enabled && alarmProvider.alarmsAvailable()

        if (alarm.isEnabled != enabled) {

            alarm.isEnabled = enabled
            alarmProvider.putAlarm(alarm)

            analytics?.sendAnalyticEvent(AIMAnalyticEvent(AIMAnalyticEvent.Event.ALARM_SET).apply {
                values[AIMAnalyticEvent.PlaceHolder.ALARM_STATE] = if (enabled) "ON" else "OFF"
            })

        }

    }

    fun onAlarmTimeChanged(time : TimeOfDay?) {

        time ?: return

        // Compares against the displayed time rather than the alarm's hour and minute.
        if (alarmTime.value != time) {

            alarm.hour = time.hour
            alarm.minute = time.minute

            alarmProvider.putAlarm(alarm)
            alarmTime.value = time

            if (autoEnable) onAlarmEnableChange(true)

        }

    }

    fun onAlarmDayChanged(dayIndex: Int?, checked: Boolean) {

        dayIndex ?: return

        // dayIndex uses the same zero-based order as refreshRepeatDays (0 is Sunday) and must fall
        // inside the array.
        if (alarm.repeatDays()[dayIndex] != checked) {

            alarm.repeatDays()[dayIndex] = checked
            alarmProvider.putAlarm(alarm)

            refreshRepeatDays(alarm)

            if (autoEnable) onAlarmEnableChange(true)

        }

    }

    fun onAlarmSnoozeChange(snoozeMin : Int?) {

        snoozeMin ?: return

        if (alarm.snoozeMin != snoozeMin) {

            alarm.snoozeMin = snoozeMin
            alarmProvider.putAlarm(alarm)

            snooze.value = snoozeMin

            if (autoEnable) onAlarmEnableChange(true)

        }

    }

    // Overridden methods ...

    override fun onCleared() {
        // Pairs with the addAlarmListener calls in init and onAlarmUpdated.
        alarmProvider.removeAlarmListener(this)
    }

}
