/*
 * When the exact-alarm permission state changes, reloads the alarm store and has Alarm schedule
 * the stored alarms again, targeting the receiver class a concrete subclass supplies.
 */
package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.AppContextHolder
import app.log.AppLogger
import logging.Logger
import com.renvolia.framework.alarm.Alarm

abstract class AlarmPermissionReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppContextHolder.logger = AppLogger

        // ignore if no intent or action
        val action = intent?.action ?: return

        if (action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED") {

            Logger.d(this, "SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")

            // The change is logged even when the context is null; only the rescheduling needs a
            // context.
            if (context == null) return

            if (action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED") {
                // re-assign the stored alarms
                Alarm.init(context)
                Alarm.reAssignAlarms(context, alarmReceiverClass)
            }
        }
    }

    /**
     * Receiver subclass that the stored alarms are reassigned to.
     */
    abstract val alarmReceiverClass: Class<out Receiver>
}
