/*
 * Posts app notifications on one notification channel whose id is fixed at construction.
 * initializeLogic creates and caches the channel on Android O and later, and cleanupLogic deletes
 * it and clears the cache so a later initializeLogic can create it again. showNotification can
 * download a large icon off the main thread, then hands the content to constructNotification,
 * which builds the notification and takes the next id from a counter shared by all calls on this
 * instance. initializeLogic, cleanupLogic and showNotification return without effect when the SDK
 * holder has no application context.
 */
package com.ad.core.utils.phone

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.sdk.core.AppContextHolder as AdSDK
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * notificationId holds the last id handed out, not the next one, because it is incremented before
 * each use.
 */
internal class NotificationLogic(private val channelId : String, private var notificationId : Int) {

    /**
     * A non-null channel means this instance already registered it, which makes initializeLogic do
     * nothing.
     */
    internal var channel : NotificationChannel? = null

    fun initializeLogic(disableSound: Boolean) {
        val context = AdSDK.applicationContext
        if (context == null) {
            return
        }

        val notificationChannelName = AdSDK.applicationName

        // The null check stops repeated calls from recreating the channel; below O no channel is
        // created and the id is only passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.channel == null) {
            val channel = NotificationChannel(
                channelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.description = ""

            // Null sound and attributes make the channel silent, and this only takes effect at
            // creation.
            if (disableSound) channel.setSound(null, null)

            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)

            this.channel = channel
        }
    }

    fun cleanupLogic() {
        val context = AdSDK.applicationContext ?: return

        // The channel is deleted only if this instance created it, and clearing the field lets
        // initializeLogic create it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) this.channel?.let {
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.deleteNotificationChannel(channelId)

            this.channel = null
        }
    }

    fun showNotification(title : String,
                              text     : String,
                              iconUrlString : String?,
                              autoCancel : Boolean?,
                              pendingIntent : PendingIntent? ) {

        val context = AdSDK.applicationContext ?: return

        // A blank or whitespace-only URL skips the download and posts at once without a large
        // icon.
        if (iconUrlString != null && iconUrlString.trim().isNotEmpty()) {
            // If the download or decoding throws, this handler posts the same notification without
            // a large icon on the main thread.
            CoroutineScope(CoroutineExceptionHandler { _, _ ->
                // use the default API icon in case of failure
                CoroutineScope(Dispatchers.Main).launch {

                    val builder = constructNotification(context, title, text, null, autoCancel, pendingIntent, null)

                    NotificationManagerCompat.from(context).notify(builder.first, builder.second)
                }
            }).launch {
                launch(Dispatchers.Main) {

                    // The network read runs on the IO dispatcher; decodeStream returns null for
                    // undecodable data, and then no large icon is set.
                    val icon = withContext(Dispatchers.IO) {
                        val url = URL(iconUrlString)

                        val connection = url.openConnection()

                        BitmapFactory.decodeStream(connection.getInputStream())
                    }

                    val builder = constructNotification(context, title, text, icon, autoCancel, pendingIntent, null)

                    NotificationManagerCompat.from(context).notify(builder.first, builder.second)
                }
            }
        }

        else {
            val builder = constructNotification(context, title, text, null, autoCancel, pendingIntent, null)

            NotificationManagerCompat.from(context).notify(builder.first, builder.second)
        }
    }

    fun constructNotification(
        context: Context,
        title: String,
        text: String,
        notificationIcon: Bitmap?,
        autoCancel: Boolean?,
        pendingIntent: PendingIntent?,
        actions: List<Triple<Int, String, PendingIntent>>?
    ): Pair<Int, Notification> {
        // Only an empty title falls back to the application name; a blank but non-empty title is
        // kept.
        val notificationTitle = if (title.isEmpty()) AdSDK.applicationName else title

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(notificationTitle)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // A failure reading the app icon is swallowed, leaving no small icon set.
        try {
            builder.setSmallIcon(context.applicationInfo.icon)
        }

        catch (e: Exception) {
            // no-op
        }

        autoCancel?.let {
            builder.setAutoCancel(it)
        }


        notificationIcon?.let {
            builder.setLargeIcon(it)
        }


        pendingIntent?.let {
            builder.setContentIntent(it)
        }

        actions?.forEach {action ->
            builder.addAction(action.first, action.second, action.third)
        }

        // An instance constructed with id 0 posts ids 1, 2, 3, so each notification gets a new id
        // and does not replace an earlier one.
        notificationId++
        val notification = builder.build()

        return Pair(notificationId, notification)
    }
}
