/*
 * Alarm receiver whose fired alarms are handled by this app's AlarmService.
 */
package com.renvolia.templateapp.receiver

import android.app.Service
import app.alarm.Receiver
import com.renvolia.templateapp.service.AlarmService

class AlarmReceiver : Receiver() {

    override val serviceClass: Class<out Service> get() = AlarmService::class.java

}
