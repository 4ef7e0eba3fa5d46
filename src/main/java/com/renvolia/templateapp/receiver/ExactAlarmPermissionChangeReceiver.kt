package com.renvolia.templateapp.receiver

import app.alarm.AlarmPermissionReceiver
import app.alarm.Receiver

class ExactAlarmPermissionChangeReceiver : AlarmPermissionReceiver() {

    /**
     * Alarms re-registered after the permission change fire this app's AlarmReceiver.
     */
    override val alarmReceiverClass: Class<out Receiver> get() = AlarmReceiver::class.java

}
