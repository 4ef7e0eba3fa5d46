/*
 * Handles the broadcast fired when a scheduled alarm time arrives. Under a partial wake lock it
 * reloads the alarm store, looks up the alarm by its id extra, and either reschedules it for a
 * later day or starts the subclass's alarm service. After firing, one-shot alarms are disabled and
 * saved while repeating ones are scheduled again, always against this concrete receiver class.
 */
package app.alarm

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import app.core.AppContextHolder
import app.log.AppLogger
import logging.Logger
import app.util.time.fromMinutes
import app.util.time.toMillis
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmItem
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

abstract class Receiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AppContextHolder.logger = AppLogger

        Logger.i(this, "onReceive()")

        context ?: return

        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "${context.getString(R.string.app_name)}:AimAlarmWakeLock"
        )

        // hold the wake lock for at most 10 minutes
        wakeLock?.acquire(10L.fromMinutes().toMillis())

        Alarm.init(context)

        // the alarm may no longer exist for the id in the intent
        val alarmId = intent?.extras?.getInt("alarm_edit_request")
        alarmId?.let { id ->
            Alarm.alarms[id]?.let { alarm ->
                Logger.i(alarm, alarm.toString())

                // check if the alarm should go off today
                val calendar = GregorianCalendar()
                calendar.time = Date()

                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so repeatDays is indexed
                // from Sunday at 0; Wednesday, 4, becomes index 3.
                val dayOfWeek = calendar[Calendar.DAY_OF_WEEK] - 1

                // A repeating alarm on a day it does not repeat is only rescheduled; an alarm with
                // no repeat days always fires.
                if (!alarm.repeatDays()[dayOfWeek] && alarm.repeatDays().contains(true)) {
                    //Re-add alarm if not right day.
                    Alarm.setAlarm(alarm,context,this::class.java)
                } else {
                    startAlarmService(context, serviceClass, alarm)

                    if (!alarm.repeatDays().contains(true)) {
                        // Disable non repeating alarms
                        alarm.isEnabled = false
                        Alarm.putAlarm(alarm)
                    } else {
                        //Re-add alarm
                        Alarm.setAlarm(alarm,context,this::class.java)
                    }
                }
            }
        }

        if (wakeLock?.isHeld == true) {
            wakeLock.release()
        }
    }

    private var serviceIntent: Intent? = null

    abstract val serviceClass: Class<out Service>

    private fun startAlarmService(context: Context, serviceClass: Class<out Service>, alarm: AlarmItem) {
        val intent = Intent(context, serviceClass).apply {
            putExtra("alarm_edit_request", alarm.id)
        }

        serviceIntent = intent

        // From Android O a background start must use startForegroundService, and the started
        // service must then call startForeground, as AlarmService.enterForeground does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    companion object
}
