/*
 * Posts a local notification with a title, text, optional large icon, auto-cancel flag and tap
 * intent, all on one fixed channel. showNotification is the entry point. Without an icon URL it
 * posts at once. With one, it hands the work to NotificationImageLauncher, which receives this
 * presenter, and an exception handler posts the notification without an icon if that step throws.
 * Posting first makes sure the channel exists, then builds the notification and sends it only when
 * the POST_NOTIFICATIONS permission is granted.
 */
package app.core.misc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.sdk.core.AppContextHolder
import app.support.PermissionChecker
import com.obleno.common.log.LogType
import com.obleno.core.urldata.NotificationImageLauncher
import logging.SdkLogger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.random.Random

/**
 * Every post from one instance uses the same notificationId, so a later call replaces the earlier
 * notification instead of adding another; the default is random for each instance.
 */
class NotificationPresenter constructor(private val notificationId: Int = Random.nextInt(),
                                                 private val disableSound: Boolean = false) {

    private val channelId = "obleno-interactive-notification-channel"
    /**
     * Cached after creation so the channel is registered once per instance; it stays null below
     * Android O.
     */
    internal var channel: NotificationChannel? = null

    private fun postNotification(context: Context,
                                 titleArg: String?,
                                 text: String?,
                                 bitmap: Bitmap?,
                                 removeOnClick: Boolean?,
                                 contentIntent: PendingIntent?) {
        // The channel is named after the application; on Android O and later a notification is
        // only shown on a channel that exists.
        createNotificationChannel(context, AppContextHolder.applicationName)
        // A null or empty title falls back to the application name.
        val title = if (titleArg.isNullOrEmpty()) AppContextHolder.applicationName else titleArg
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(title))
        try {
            // If reading the icon throws, the failure is logged and building goes on without a
            // small icon.
            notificationBuilder.setSmallIcon(context.applicationInfo.icon)
        } catch (e: Exception) {
            SdkLogger.log(LogType.e, "Notification", "Notification retrieval did not succeed. Notification will not show")
        }
        // A null flag leaves the builder's default auto-cancel behaviour.
        if (removeOnClick != null) { notificationBuilder.setAutoCancel(removeOnClick) }
        bitmap?.let { notificationBuilder.setLargeIcon(bitmap) }
        contentIntent?.let {
            notificationBuilder.setContentIntent(contentIntent)
        }
        val notification = notificationBuilder.build()
        with(NotificationManagerCompat.from(context)) {
            val permissionState = PermissionChecker.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)
            // When the permission is not granted, the notification is built but never sent.
            if (with(PermissionChecker) { permissionState.isGranted() })  this?.notify(notificationId, notification)
        }

    }

    /** Posts the notification once its image step is done (bitmap null when there is none). */
    internal fun present(context: Context, title: String?, text: String?, bitmap: Bitmap?, removeOnClick: Boolean?, contentIntent: PendingIntent?) =
        postNotification(context, title, text, bitmap, removeOnClick, contentIntent)

    internal fun createNotificationChannel(context: Context, appName: String) {
        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        if (channel != null) return
        val notificationChannel = NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = ""
            if (disableSound) {
                setSound(null, null)
            }
        }
        // The channel is cached even if the system service was unavailable and nothing was
        // registered.
        ContextCompat.getSystemService(context, NotificationManager::class.java)?.createNotificationChannel(notificationChannel)
        channel = notificationChannel
    }

    fun showNotification(title: String?,
                         text: String?,
                         iconUrlString: String?,
                         autoCancel: Boolean?,
                         pendingIntent: PendingIntent?) {
        // Without an application context, nothing is posted.
        val context = AppContextHolder.applicationContext ?: return
        // A blank URL is treated the same as no icon.
        if (!iconUrlString.isNullOrBlank()) {
            // If loading the icon fails, the notification is posted without it
            val handler = CoroutineExceptionHandler { _, _ ->
                postNotification(context, title, text, null, autoCancel, pendingIntent)
            }
            NotificationImageLauncher(CoroutineScope(handler),
                                      this,
                                      context,
                                      title,
                                      text,
                                      autoCancel,
                                      pendingIntent,
                                      iconUrlString).start()
        } else {
            postNotification(context,
                             title,
                             text,
                             null,
                             autoCancel,
                             pendingIntent)
        }
    }

}
