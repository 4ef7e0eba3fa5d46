package com.renvolia.templateapp.receiver

import app.alarm.AlarmBootReceiver
import app.alarm.Receiver

class AlarmDeviceBootReceiver : AlarmBootReceiver() {

    /**
     * Alarms re-registered after a reboot fire this app's AlarmReceiver.
     */
    override val alarmReceiverClass: Class<out Receiver> get() = AlarmReceiver::class.java

}
