/*
 * Foreground service for an alarm that has gone off; subclasses supply the behaviour through
 * handleAlarm, onSnooze and onCancel. A start with no action means the alarm fired, so the service
 * first enters the foreground with a notification and then calls handleAlarm. The notification's
 * snooze and cancel buttons restart this same class with an action of its class name plus a
 * suffix, which onStartCommand routes to onSnooze or onCancel. The alarm id travels in the
 * alarm_edit_request extra, and notificationManager is set in onCreate before any notification is
 * built.
 */
package app.alarm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import logging.Logger
import com.renvolia.framework.alarm.Alarm

abstract class AlarmService : Service() {

    private lateinit var notificationManager: NotificationManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = super.onStartCommand(intent, flags, startId)
        val action = intent?.action
        // Bundle.getInt yields 0 when the key is absent, so the id is null only when the intent or
        // its extras are missing.
        val alarmId = intent?.extras?.getInt("alarm_edit_request")
        Logger.d(this, "action: $action")
        if (action != null) {
            // Actions are prefixed with the runtime class name, so a subclass reacts only to
            // intents built for it, e.g. MyService.action.SNOOZE; any other action is ignored.
            if (action == "${javaClass.name}$ACTION_SNOOZE") {
                onSnooze(alarmId)
            } else if (action == "${javaClass.name}$ACTION_CANCEL") {
                onCancel(alarmId)
            }
        } else {
            // started without an action: the alarm goes off
            enterForeground(alarmId)
            handleAlarm(alarmId)
        }
        return result
    }

    abstract fun handleAlarm(alarmId: Int?)

    abstract fun onSnooze(alarmId: Int?)

    abstract fun onCancel(alarmId: Int?)

    override fun onBind(intent: Intent) = null

    override fun onCreate() {
        super.onCreate()
        // initialising notification manager
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onDestroy() {
        // On Android O and later the foreground notification is removed as the service is
        // destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForegroundCompat()
        }
    }

    @Suppress("SameParameterValue")
    private fun buildSnoozeAction(context: Service, requestCode: Int, alarmId: Int?): NotificationCompat.Action {
        // The requestCode argument only goes into the EXTRA_REQUEST_ID extra; the PendingIntent
        // itself uses the fixed code 147.
        val snoozeIntent = Intent("${javaClass.name}$ACTION_SNOOZE", null, context, javaClass).apply {
            putExtra(EXTRA_REQUEST_ID, requestCode)
            putExtra("alarm_edit_request", alarmId)
        }
        // FLAG_UPDATE_CURRENT lets a later notification replace the stored extras, so the button
        // carries the newest alarm id; Android 12 and later also require an explicit mutability
        // flag.
        val snoozePendingIntent = PendingIntent.getService(
            context, 147, snoozeIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                @Suppress("DEPRECATION")
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        return NotificationCompat.Action.Builder(
            R.drawable.ic_alarm_snooze_black_24dp,
            Alarm.config.languageStrings.alarmSnooze, snoozePendingIntent
        ).build()
    }

    @Suppress("SameParameterValue")
    private fun buildCancelAction(context: Service, requestCode: Int, alarmId: Int?): NotificationCompat.Action {
        val cancelIntent = Intent("${javaClass.name}$ACTION_CANCEL", null, context, javaClass).apply {
            putExtra(EXTRA_REQUEST_ID, requestCode)
            putExtra("alarm_edit_request", alarmId)
        }
        // Uses request code 148, separate from the snooze intent's 147.
        val cancelPendingIntent = PendingIntent.getService(
            context, 148, cancelIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                @Suppress("DEPRECATION")
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        return NotificationCompat.Action.Builder(
            R.drawable.ic_alarm_cancel_black_24dp,
            Alarm.config.languageStrings.alarmCancel, cancelPendingIntent
        ).build()
    }

    @Suppress("SameParameterValue", "DEPRECATION")
    protected open fun buildNotification(alarmId: Int?): Notification {
        val alarm = Alarm.alarms[alarmId]
        // A missing alarm or a snooze length of zero or less hides both buttons.
        val snoozeEnabled = alarm?.let { it.alarmSnoozeMin > 0 } ?: false
        val appName = R.string.app_name
        // Channel id and name come from the app name, e.g. "Clock" becomes "Clock Alarm".
        val channelId = "${getString(appName)} Alarm"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = channelId
            val description = channelId
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, name, importance).apply {
                this.description = description
                // Importance is raised to high after construction, and the channel is created
                // without sound.
                this.importance = NotificationManager.IMPORTANCE_HIGH
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(mChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder
            .setContentTitle(getString(appName))
            .setContentText(Alarm.config.languageStrings.alarmNotificationText)
            .setSmallIcon(R.drawable.alarm_notification_small_icon)

        if (snoozeEnabled) {
            // Both actions are added together only when snoozing is possible, so cancel never
            // appears alone.
            notificationBuilder.addAction(buildSnoozeAction(this, 444, alarmId))
            notificationBuilder.addAction(buildCancelAction(this, 444, alarmId))
        }

        return notificationBuilder.build()
    }

    @SuppressLint("InlinedApi")
    @Suppress("SameParameterValue")
    fun enterForeground(alarmId: Int?) {
        Logger.i(this, "enterForeground()")
        val notification = buildNotification(alarmId)

        // Uses notification id 444, the same value passed as requestCode to the action builders;
        // the last argument is the foreground service type.
        ServiceCompat.startForeground(this,
            444, notification,
            1024
        )
    }

    @Suppress("DEPRECATION")
    private fun stopForegroundCompat() {
        Logger.i(this, "stopForeground()")
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    companion object {
        const val ACTION_SNOOZE = ".action.SNOOZE"
        const val ACTION_CANCEL = ".action.CANCEL"
        const val EXTRA_REQUEST_ID = "request_id"
    }
}
