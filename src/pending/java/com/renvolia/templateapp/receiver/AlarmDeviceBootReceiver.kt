package com.renvolia.templateapp.receiver

import alarm.BootReceiver
import app.alarm.Receiver

class AlarmDeviceBootReceiver : BootReceiver() {

    /**
     * Returns the base Receiver class rather than this app's AlarmReceiver subclass.
     */
    override fun getAlarmReceiverClass(): Class<out Receiver> = Receiver::class.java

}
