/*
 * Walks one alarm through AlarmProvider, Alarm.putAlarm and ShadowAlarmManager, then fires the
 * scheduled PendingIntent's saved intent into the receiver by hand. setUp allows exact alarms,
 * initializes Alarm with the application and then installs an AlarmConfig whose receiver hands off
 * to RingingService.
 */
package com.renvolia.framework.alarm

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import app.alarm.AlarmService
import app.alarm.Receiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import provider.AlarmProvider

/**
 * The app's alarm clock: the alarm screens' alarm is stored in the Alarm store and scheduled with
 * the AlarmManager; when it fires, the receiver starts the alarm service and a one-off alarm is
 * switched off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmClockTest {

    /**
     * The overrides are empty because the test checks only that this service is the one started,
     * not what it does.
     */
    class RingingService : AlarmService() {
        override fun handleAlarm(alarmId: Int?) {}
        override fun onSnooze(alarmId: Int?) {}
        override fun onCancel(alarmId: Int?) {}
    }

    class AlarmReceiver : Receiver() {
        override val serviceClass = RingingService::class.java
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Before
    fun setUp() {
        // Exact alarms are allowed up front, so scheduling does not depend on the exact-alarm
        // permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Alarm.init(context)
        Alarm.config = AlarmConfig(AlarmReceiver::class.java, null)
    }

    @Test
    fun `the screens' alarm is scheduled, fires the alarm service and a one-off alarm turns off`() {
        val alarm = AlarmProvider.alarm
        assertSame("unsaved alarm is handed out again", alarm, AlarmProvider.getAlarm())
        alarm.hour = 7
        alarm.minute = 30
        alarm.isEnabled = true
        // Storing the enabled alarm also schedules it, so the shadow alarm manager has a pending
        // alarm right after this call.
        Alarm.putAlarm(alarm)

        assertSame(alarm, AlarmProvider.alarm)
        assertSame("the days screen edits the same alarm", alarm, alarms.AlarmAccess.alarm)
        val scheduled = shadowOf(alarmManager).nextScheduledAlarm
        assertNotNull(scheduled)
        assertEquals(alarm.timeUTC, scheduled!!.triggerAtTime)
        // 7:30 is resolved to its next occurrence, so the trigger time lies after the current
        // time.
        assertTrue(alarm.timeUTC > System.currentTimeMillis())
        val fired: Intent = shadowOf(scheduled.operation).savedIntent
        // The alarm id travels in the alarm_edit_request extra. -1 is returned when the extra is
        // missing and would fail the match.
        assertEquals(AlarmProvider.ALARM_ID, fired.getIntExtra("alarm_edit_request", -1))

        // Calling onReceive with the saved intent does what the system does when the alarm goes
        // off.
        AlarmReceiver().onReceive(context, fired)

        val started = shadowOf(context).nextStartedService
        assertEquals(RingingService::class.java.name, started.component?.className)
        assertEquals(AlarmProvider.ALARM_ID, started.getIntExtra("alarm_edit_request", -1))
        // After firing, the stored one-off alarm is disabled and no alarm remains scheduled.
        assertFalse(Alarm.alarms[AlarmProvider.ALARM_ID]!!.isEnabled)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
