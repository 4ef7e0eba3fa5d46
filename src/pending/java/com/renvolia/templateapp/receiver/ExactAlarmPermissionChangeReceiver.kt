package com.renvolia.templateapp.receiver

import alarm.PermissionChangeReceiver
import app.alarm.Receiver

class ExactAlarmPermissionChangeReceiver : PermissionChangeReceiver() {

    /**
     * Returns the base Receiver class rather than this app's AlarmReceiver subclass.
     */
    override fun getAlarmReceiverClass(): Class<out Receiver> = Receiver::class.java

}
