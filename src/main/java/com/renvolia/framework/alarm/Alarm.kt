/*
 * Keeps alarms in a map keyed by id, stores that map as JSON in shared preferences, and schedules
 * each enabled alarm as an AlarmManager alarm clock. init restores the saved map and sets the
 * context. Before init, putAlarm and removeAlarm only change the in-memory map and notify
 * listeners, because context and preferences are still null. putAlarm and removeAlarm update the
 * map, schedule or cancel, persist, and notify in that order. When exact alarms are not permitted,
 * setAlarm shows a permission dialog instead of scheduling and reports -1.
 */
package com.renvolia.framework.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.AlarmManagerCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.gson.InterfaceAdapter
import alarm.AbstractAlarmStore
import alarm.Alarm2
import alarm.AlarmListener
import app.alarm.ExactAlarmPermissionDialogFragment
import app.alarm.Receiver
import logging.Logger
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

object Alarm : AbstractAlarmStore<AlarmConfig,AlarmItem>() {

    /**
     * This is null before init, or once the weakly held context has been collected.
     */
    val context: Context? get() = contextRef.get()
    private var preferences: SharedPreferences? = null
    private var contextRef = WeakReference<Context>(null)

    internal fun init(context: Context) {
        Logger.d(this, "init")
        contextRef = WeakReference(context)
        preferences = context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
        // With no saved JSON, the map stays empty.
        preferences?.getString("alarms", null).also { json ->
            if(json != null) {
                // HashMap is a class, so the plain Gson branch is the one taken
                alarms = if (HashMap::class.java.isInterface) {
                    GsonBuilder().registerTypeAdapter(HashMap::class.java, InterfaceAdapter<HashMap<Int, AlarmItem>>()).create()
                        .fromJson(json, object : TypeToken<HashMap<Int, AlarmItem>>() {}.type)
                } else {
                    Gson().fromJson(json, object : TypeToken<HashMap<Int, AlarmItem>>() {}.type)
                }
            }
        }
    }

    /**
     * Reschedules every enabled alarm. Unlike putAlarm, it neither stores the returned time nor
     * disables an alarm on -1, and it does not persist or notify.
     */
    internal fun reAssignAlarms(context: Context, receiver: Class<out Receiver>) {
        Logger.i(this,"reAssignAlarms")
        for ((_, alarm) in alarms) {
            if(alarm.isEnabled) { setAlarm(alarm, context, receiver) }}
    }

    private fun persistAlarms() {
        Logger.d(this, "persistAlarms")
        // The whole map is rewritten on every call. apply saves in the background.
        preferences?.edit()?.also {
            it.putString("alarms", Gson().toJson(alarms))
            it.apply()
        }
    }


    //
    // ALARM MANAGER
    //
    private fun canScheduleAlarms(am: AlarmManager): Boolean {
        // Below Android 12 no exact-alarm grant is needed, so scheduling is always allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            am.canScheduleExactAlarms()
        }
        else { true }
    }


    //
    // CONFIG
    //
    override var config: AlarmConfig = AlarmConfig.defaultConfig

    /**
     * Only init replaces the map. Every other change is made in place.
     */
    override var alarms: HashMap<Int,AlarmItem> = hashMapOf()
        private set


    //
    // LISTENERS
    //
    private val listeners = CopyOnWriteArrayList<AlarmListener>()
    override fun addAlarmListener(listener: AlarmListener) {
        // Duplicates are ignored, so each listener is called once per event.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAlarmListener(listener: AlarmListener) {
        listeners.remove(listener)
    }

    private fun notifyAlarmCanceled(alarm: Alarm2) {
        for (listener in listeners) { listener.onAlarmCanceled(alarm) }
    }

    private fun notifyAlarmUpdated(alarm: Alarm2) {
        for (listener in listeners) { listener.onAlarmUpdated(alarm) }
    }


    //
    // ALARM API
    //
       override fun alarmsAvailable(): Boolean {
           // Returns false before init, or when the system has not granted exact alarms.
           return context?.getSystemService(Context.ALARM_SERVICE)
               ?.let { canScheduleAlarms(it as AlarmManager) } ?: false
    }

    /**
     * Existence is decided by id alone, not by time or settings.
     */
    override fun exists(alarm: AlarmItem): Boolean {
        return alarms.containsKey(alarm.id)
    }

    override fun putAlarm(alarm: AlarmItem) {
        Logger.i(this, "putAlarm :- $alarm")
        // Any stored alarm with the same id is replaced.
        alarms[alarm.id] = alarm
        if(alarm.isEnabled) {
            context?.also { context ->
                setAlarm(alarm, context, config.receiver).also { newTime ->
                    if (newTime < 0L) { alarm.alarmIsEnabled = false
                        cancelAlarm(alarm,context, config.receiver) }
                    alarm.timeUTC = newTime
                }
            }
        }
        else {
            context?.also { context ->
                cancelAlarm(alarm,context, config.receiver)
            } }
        // Persisting and notifying happen even when no context is available to schedule with.
        persistAlarms()
        notifyAlarmUpdated(alarm)
    }

    override fun removeAlarm(alarm: AlarmItem) {
        Logger.i(this, "removeAlarm :- $alarm")
        // Listeners hear onAlarmCanceled only when a context exists. No update event is sent for a
        // removal.
        alarms.remove(alarm.id)
        context?.also { context ->
            cancelAlarm(alarm,context, config.receiver)
        }
        persistAlarms()
    }


    //
    // MANAGE ALARMS
    //
    fun setAlarm(alarm: Alarm2, context: Context, receiver: Class<out Receiver>): Long {
        Logger.i(this, "setAlarm :- $alarm")
        var resultTime: Long? = null
        (contextRef.get()?.getSystemService(Context.ALARM_SERVICE) as AlarmManager).let { alarmManager ->
            if (canScheduleAlarms(alarmManager)) {
                resultTime = scheduleAlarm(alarmManager, alarm, context, receiver) }
            else { Logger.i(this,"Exact alarms are not enabled, requesting user enables them to set an alarm")
                // The dialog is shown only on Android 12 or later, from an AppCompatActivity whose
                // state is not yet saved. Otherwise the request is only logged, and the result is
                // -1 either way.
                config.lifecycleManager?.currentActivity?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && this is AppCompatActivity) {
                        if(!supportFragmentManager.isStateSaved) {
                            ExactAlarmPermissionDialogFragment(config.languageStrings.ex_alarm_perm_title,config.languageStrings.ex_alarm_perm_message,config.languageStrings.ex_alarm_perm_settingsBtnText,config.languageStrings.ex_alarm_perm_cancelBtnText).show(
                                supportFragmentManager,
                                "ExactAlarmsDialog")
                        }
                    }
                }
            }
        }
        // Null means the alarm was not scheduled, so -1 is returned.
        return resultTime ?: -1
    }

    private fun scheduleAlarm(am: AlarmManager, alarm: Alarm2, context: Context, receiver: Class<out Receiver>): Long {
        // Picks the next local occurrence of hour:minute. At 14:30 an alarm for 09:00 is already
        // past, so it moves one calendar day on to 09:00 tomorrow.
        val curDate = Date(System.currentTimeMillis())
        var alarmDate = GregorianCalendar(TimeZone.getDefault())
        alarmDate.time = curDate
        alarmDate[Calendar.HOUR_OF_DAY] = alarm.hour
        alarmDate[Calendar.MINUTE] = alarm.minute
        alarmDate[Calendar.SECOND] = 0
        var millis = alarmDate.time.time
        // The date is moved only when the time is strictly in the past. For example, 09:00
        // requested at 14:30 becomes 09:00 tomorrow.
        if (millis < curDate.time) { alarmDate.add(Calendar.DAY_OF_MONTH, 1)
            millis = alarmDate.time.time }
        // The component, action and request code match those in cancelAlarm, so the same
        // PendingIntent is found there. Extras play no part in PendingIntent matching.
        val intent = Intent(context, receiver)
        intent.action = "Start"
        intent.putExtra("alarm_edit_request", alarm.id)
        // Using the alarm id as the request code keeps each alarm's broadcast separate.
        val pendingIntent = PendingIntent.getBroadcast(context,
            alarm.id,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        // Without a launch intent for this package, nothing is scheduled and -1 is returned.
        val tempLaunchAppIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return -1L
        // The random action makes each launch Intent distinct. With request code 0 and
        // FLAG_UPDATE_CURRENT, this yields a new PendingIntent instead of updating one shared by
        // every alarm.
        tempLaunchAppIntent.action = Math.random().toString()
        tempLaunchAppIntent.putExtra("alarm_edit_request", true)
        val launchAppIntent = PendingIntent.getActivity(context,0,tempLaunchAppIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
        // launchAppIntent is the show intent for the alarm clock. pendingIntent is the broadcast
        // sent to the receiver when the alarm fires.
        AlarmManagerCompat.setAlarmClock(am,millis,launchAppIntent,pendingIntent)
        return millis
    }

    private fun cancelAlarm(alarm: Alarm2, context: Context, receiver: Class<out Receiver>) {
        Logger.i(this,"cancelAlarm :- $alarm")
        val intent = Intent(context, receiver)
        intent.action = "Start"
        intent.putExtra("alarm_edit_request", alarm.id)
        val pendingIntent =
            PendingIntent.getBroadcast(context,alarm.id,intent,if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        // Listeners are notified even if the alarm was never scheduled, for example when putAlarm
        // saves a disabled alarm.
        notifyAlarmCanceled(alarm)
    }
}
