/*
 * Drives the app's home-screen widgets from one singleton. init must run first because contextRef
 * and preferences are lateinit. It stores a weak context, the notification manager and
 * preferences, then finds this package's APPWIDGET_UPDATE receivers and pushes an update to each.
 * triggerUpdate sends the widget ids in a FORCED_UPDATE broadcast straight away while the display
 * is on, and through an AlarmManager alarm otherwise. startService and stopService start, bind and
 * unbind WidgetService. onServiceBound receives the service instance and, on Android O and later,
 * promotes it to the foreground with a startup notification.
 */
package app.resources

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import app.config2.ConfigBinder
import app.startup.AppInitialiser
import com.renvolia.framework.widgets.WidgetService
import app.display.DisplayState
import logging.Logger
import java.lang.ref.WeakReference

/**
 * util object for managing interactions with the widget service and updating widgets
 */
object WidgetManager : ConfigBinder<WidgetConfig>(), ServiceConnection {

    // keys
    internal const val WIDGET_IDS_KEY = "widget_provider_widget_ids"
    internal const val ACTION_FORCED_UPDATE = "FORCED_UPDATE"

    // context
    private lateinit var contextRef: WeakReference<Context>
    /**
     * Reading this before init throws, because contextRef is lateinit. After init it turns null
     * once the context is collected, and each caller below then skips its work.
     */
    val context get() = contextRef.get()

    /**
     * startService, onServiceBound and onServiceConnected set this to true. Only a successful
     * unbind in stopService clears it, and it decides whether stopService tries to unbind.
     */
    private var connected = false

    // services and managers
    private var widgetService: WidgetService? = null
    private var notificationManager: NotificationManager? = null
    lateinit var preferences: SharedPreferences
        private set
    private var widgetClasses = mutableListOf<Class<*>>()
    /**
     * While this is null, isAppInitialised returns false.
     */
    var appStateMonitor: AppInitialiser? = null

    override var config: WidgetConfig = WidgetConfig.defaultConfig

    /**
     * Move the widget service to the foreground
     */
    private fun pushServiceToForeground() {
        Logger.d(this, "pushServiceToForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // If the context is gone or widgetService is not yet set, the service is not promoted.
            // Below O this step is skipped entirely.
            getNotification()?.let { notification -> widgetService?.startForeground(987, notification) }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getNotification(): Notification? {
        val context = context ?: return null
        val name = context.getString(R.string.app_name)
        // The app name serves as both the channel id and the name. Creating a channel whose id
        // already exists does not add a second channel, so repeated calls are harmless.
        val channelId = name
        val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = channelId
            setShowBadge(false)
            setSound(null, null)
        }
        // Before init, notificationManager is null, so the channel is not created but the
        // notification is still built.
        notificationManager?.createNotificationChannel(channel)
        return Notification.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.widgets_app_starting_up))
            .setSmallIcon(R.drawable.widgets_small_notification_icon)
            .build()
    }

    fun isAppInitialised(): Boolean = appStateMonitor?.isAppInitialised() ?: false

    /**
     * Initialise the manager with context
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A weak reference keeps this long-lived object from holding the context in memory.
        contextRef = WeakReference(context)
        preferences = context.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE)
        // The list is replaced rather than appended to, so calling init again does not add each
        // provider class twice.
        widgetClasses = mutableListOf()
        // Only receivers whose package matches this app are kept, and each one is loaded by its
        // class name as a widget provider.
        Intent("android.appwidget.action.APPWIDGET_UPDATE")
            .let { intent -> context.packageManager.queryBroadcastReceivers(intent, 0) }
            .forEach { resolveInfo ->
                (resolveInfo.activityInfo)?.let { activity ->
                    if (activity.packageName == context.packageName) widgetClasses.add(Class.forName(activity.name))
                }
            }
        triggerUpdateAll()
    }

    /**
     * Associate the manager with a [WidgetService]
     */
    fun onServiceBound(widgetService: WidgetService) {
        Logger.d(this, "onServiceBound")
        this.widgetService = widgetService
        connected = true
        // widgetService is assigned first because pushServiceToForeground reads it.
        pushServiceToForeground()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger.d(this, "onServiceConnected")
        // The binder is ignored; widgetService is only ever set through onServiceBound.
        connected = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // connected is left true here, so a later stopService still attempts to unbind.
        Logger.d(this, "onServiceDisconnected")
    }

    internal fun startService() {
        Logger.d(this, "startService")
        context?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(Intent(context, WidgetService::class.java))
            else
                context.startService(Intent(context, WidgetService::class.java))
            context.bindService(Intent(context, WidgetService::class.java), this, Context.BIND_AUTO_CREATE)
            // This is marked true right after binding, before any connection callback arrives.
            connected = true
        }
    }

    internal fun stopService() {
        Logger.d(this, "stopService")
        // If the unbind throws IllegalArgumentException, it is logged and connected stays true.
        if (connected) context?.let { context ->
            try {
                context.unbindService(this)
                connected = false
            } catch (iae: IllegalArgumentException) {
                Logger.w(context, iae, "Cannot unbind")
            }
        }
        // The service is told to stop whether or not the unbind succeeded, and widgetService keeps
        // its reference.
        widgetService?.stopSelf()
    }

    /**
     * Does nothing when the context is gone or no widgets of this class are placed.
     */
    fun triggerUpdate(clazz: Class<*>) {
        Logger.d(this, "triggerUpdate : $clazz")
        context?.let { context ->
            AppWidgetManager.getInstance(context)?.let { appWidgetManager ->
                appWidgetManager.getAppWidgetIds(ComponentName(context, clazz)).also { appWidgetIds ->
                    if (appWidgetIds.isNotEmpty()) {
                        if (DisplayState.isDisplayOn(context)) {
                            Intent(context, clazz).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                action = ACTION_FORCED_UPDATE
                                putExtra(WIDGET_IDS_KEY, appWidgetIds)
                            } .also { context.sendBroadcast(it) }
                        } else {
                            // While the display is off, the update goes through an alarm instead
                            // of a direct broadcast.
                            val intent = Intent(context, clazz).apply {
                                action = ACTION_FORCED_UPDATE
                                putExtra(WIDGET_IDS_KEY, appWidgetIds)
                            }
                            // Android S and later require a mutability flag, so the PendingIntent
                            // is made immutable.
                            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            } else {
                                PendingIntent.FLAG_CANCEL_CURRENT
                            }
                            // Request code 0 is shared, but intents for different classes differ
                            // in component, so each class gets its own PendingIntent. A second
                            // call for the same class cancels the first, and its newer id array
                            // wins.
                            val pending = PendingIntent.getBroadcast(context, 0, intent, flags)
                            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.set(AlarmManager.RTC, System.currentTimeMillis(), pending)
                        }
                    }
                }
            }
        }
    }

    fun triggerUpdateAll() {
        Logger.d(this, "triggerUpdateAll")
        // Before init finds any provider classes, the list is empty and nothing is sent.
        for (index in 0 until widgetClasses.size) triggerUpdate(widgetClasses[index])
    }

}
