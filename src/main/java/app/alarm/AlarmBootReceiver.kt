/*
 * After the device finishes booting, reloads the alarm store and has Alarm schedule the stored
 * alarms again, delivering them to the receiver class a concrete subclass supplies.
 */
package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.AppContextHolder
import app.log.AppLogger
import logging.Logger
import com.renvolia.framework.alarm.Alarm

abstract class AlarmBootReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AppContextHolder.logger = AppLogger

        // ignore if no intent or action
        val action = intent?.action ?: return

        Logger.d(this, "ON BOOT RECEIVE")
        if (context == null) return

        if (action == Intent.ACTION_BOOT_COMPLETED) {
            // re-assign the stored alarms
            Alarm.init(context)
            Alarm.reAssignAlarms(context, alarmReceiverClass)
        }
    }

    /**
     * Receiver subclass that the rescheduled alarms will fire into.
     */
    abstract val alarmReceiverClass: Class<out Receiver>
}
