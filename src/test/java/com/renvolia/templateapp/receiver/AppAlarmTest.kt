/*
 * Runs the real alarm scheduling inside the app host, where App.init has already configured the
 * Alarm module. The first test stores an enabled alarm and reads the PendingIntent that the shadow
 * AlarmManager recorded. It replays that intent's saved Intent as a broadcast and checks which
 * service the receiver started and with which extra. The second test cancels the scheduled alarm
 * by hand and checks that the exact-alarm permission receiver schedules the stored alarm again.
 */
package com.renvolia.templateapp.receiver

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.renvolia.framework.alarm.Alarm
import com.renvolia.templateapp.service.AlarmService
import com.renvolia.templateapp.start.AppHostTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import provider.AlarmProvider

/**
 * The app's alarm: App.init hands the Alarm module the app's AlarmReceiver, so an alarm set from
 * the alarm screens is scheduled for that receiver, and when it goes off the manifest's receiver
 * starts the app's AlarmService.
 */
@RunWith(AppHostTestRunner::class)
class AppAlarmTest {

    @Test
    fun scheduledAlarmFiresTheAppsReceiver() {
        val app = RuntimeEnvironment.getApplication()
        // Set before putAlarm, so the shadow reports exact alarms as permitted at the time the
        // alarm is scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        assertEquals(AlarmReceiver::class.java, Alarm.config.receiver)

        val alarm = AlarmProvider.alarm
        alarm.hour = 6
        alarm.minute = 45
        alarm.isEnabled = true
        Alarm.putAlarm(alarm)

        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The shadow of the AlarmManager gives the next scheduled alarm, and the shadow of that
        // alarm's PendingIntent gives back the Intent it was created with.
        val fired = shadowOf(shadowOf(alarmManager).nextScheduledAlarm!!.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component?.className)

        app.sendBroadcast(fired)
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // started service is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started.component?.className)
        assertEquals(AlarmProvider.ALARM_ID, started.getIntExtra("alarm_edit_request", -1))
    }

    @Test
    fun grantingExactAlarmsSchedulesTheStoredAlarm() {
        val app = RuntimeEnvironment.getApplication()
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarm = AlarmProvider.alarm
        alarm.hour = 7
        alarm.minute = 30
        alarm.isEnabled = true
        Alarm.putAlarm(alarm)
        // revoking the permission drops the app's exact alarms
        alarmManager.cancel(shadowOf(alarmManager).nextScheduledAlarm!!.operation!!)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)

        ExactAlarmPermissionChangeReceiver().onReceive(
            app, Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"))

        assertNotNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
