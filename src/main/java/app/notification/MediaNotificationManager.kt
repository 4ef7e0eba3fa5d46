/*
 * Builds media-style notifications from a NotificationDetail and shows them either as the
 * service's foreground notification or as an ordinary one. postNotification and pushToForeground
 * both run buildNotification and then showNotification. buildNotification records the id that
 * showNotification uses, so it must run first. Each button becomes an action whose PendingIntent
 * starts the player service.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.util.TypedValue
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat as MediaNotificationCompat
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.download.DownloadErrorUtils
import com.renvolia.framework.player.common.R
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.extensions.toColor
import app.imageutil.getBitmapFromRes
import app.imageutil.scale
import logging.Logger
import player.core.NotificationButton
import player.core.PlayerNotifier

/**
 * A Media Notification builder.
 */
class MediaNotificationManager(private val config: MediaNotifierConfig) : PlayerNotifier {

    /**
     * Filters custom buttons, supplies default buttons and decides which playback states may be
     * dismissed.
     */
    private val policy = NotificationHelper()

    private val notificationManager: NotificationManager
    private var notificationId = -1
    private var contentIntent: PendingIntent? =null
    private var active = false

    init {
        // Must be assigned before the cancel call below, which uses it.
        notificationManager = config.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Clears any notification left under the default id and takes the service out of the
        // foreground before anything is posted.
        cancel(NOTIFICATION_ID)

        // Null when no activity class is configured, so notifications get no tap action.
        // FLAG_IMMUTABLE is added only on API 31+.
        contentIntent = config.pendingIntentClass?.let { it ->
            val contentIntent = Intent(config.context, it)
            PendingIntent.getActivity(
                config.context,
                0,
                contentIntent,
                PendingIntent.FLAG_IMMUTABLE.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.S } ?: 0
            )
        }

        active = true
    }

    private fun buildNotification(notificationDetail: NotificationDetail): Notification {

        notificationId = notificationDetail.id ?: NOTIFICATION_ID

        // get the height and width of the notification views
        val sizeInDp = 72
        // Converts 72 dp to pixels. At density 2.0 this gives 144 px, so the image is scaled to
        // 144 by 144.
        val dpWidthInPx: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            sizeInDp.toFloat(),
            config.context.resources.displayMetrics
        )

        // small image
        var smallImage: Bitmap? = null
        notificationDetail.largeImage?.let {
            smallImage = it.scale(
                dpWidthInPx.toInt(),
                dpWidthInPx.toInt()
            )
        }

        // Falls back to a bitmap of the white color resource when there is no large image or
        // scaling gave null.
        if (smallImage == null) {
            val defaultBitmap: Bitmap? = android.R.color.white.getBitmapFromRes(config.context)
            smallImage = defaultBitmap?.scale(
                dpWidthInPx.toInt(),
                dpWidthInPx.toInt()
            )
        }

        val appName = config.context.getString(R.string.app_name)

        // The app name is both channel id and name, and the builder below must use the same id.
        // Sound and badge are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(appName, appName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = appName
            channel.setSound(null, null)
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(config.context, appName)

        // set content intent
        contentIntent?.let {
            builder.setContentIntent(it)
        }

        builder.setTicker(notificationDetail.tickerText ?: "")
        if (notificationDetail.subText?.isNotEmpty() == true)
            builder.setSubText(notificationDetail.subText)

        // title and text
        builder.setContentTitle(notificationDetail.messageTitle ?: "")
        builder.setContentText(notificationDetail.messageText ?: "")

        // icons
        builder.setSmallIcon(notificationDetail.icon ?: R.drawable.status)
        // A null or recycled bitmap is skipped, leaving no large icon.
        if (smallImage?.isRecycled == false) builder.setLargeIcon(smallImage)

        builder.setLocalOnly(true)
        builder.setWhen(System.currentTimeMillis())
        builder.setShowWhen(false)
        builder.setOnlyAlertOnce(true)
        builder.setColor(resolveColor(config.notifColorStr))
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)

        val compactActions = mutableListOf<Int>()
        var i = 0
        
        val buttonsToAdd = mutableListOf<NotificationButton>()
        
        // A non-empty custom list replaces the defaults entirely, but the policy still filters
        // each custom button for this detail.
        if (config.hasCustomMediaButtons()) {
            config.mediaButtonConfig?.buttons?.forEach { button ->
                if (policy.shouldAddActionForButton(button, notificationDetail)) {
                    buttonsToAdd.add(button)
                }
            }
        } else {
            buttonsToAdd.addAll(policy.getDefaultMediaButtons(config.context, notificationDetail))
        }

        // i counts every button, so buttons after the fifth are dropped. With six buttons, actions
        // 0 to 4 are added and the compact view shows 0, 1 and 2.
        buttonsToAdd.forEach { mediaButtonItem ->
            if (i < MAX_NOTIFICATION_ACTIONS) {
                builder.addAction(buildMediaButtonAction(config.context, mediaButtonItem))
                
                // Choose which actions to show in compact view (max 3)
                if (i < MAX_COMPACT_ACTIONS) {
                    compactActions.add(i)
                }
            }
            i++
        }

        // media style notification
        val mediaStyle = MediaNotificationCompat.MediaStyle()
        mediaStyle.setMediaSession(MediaSessionHandler.getSessionToken())
        mediaStyle.setShowActionsInCompactView(*compactActions.toIntArray())
        builder.setStyle(mediaStyle)

        return builder.build()
    }

    private fun buildMediaButtonAction(
        context: Context,
        mediaButtonItem: NotificationButton
    ): NotificationCompat.Action {
        // All buttons share request code 123. Their PendingIntents stay distinct only because each
        // Intent action joins the player class name and the button action.
        val pendingIntent = PendingIntent.getService(
            context,
            123,
            Intent(config.playerClass.name + mediaButtonItem.action, null, context, config.playerClass),
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        return NotificationCompat.Action.Builder(mediaButtonItem.imageResourceId, mediaButtonItem.name, pendingIntent)
            .build()
    }

    private fun resolveColor(colorStr: String?): Int {
        // Uses the configured color when it is present and toColor converts it. Otherwise it uses
        // notification_tint.
        return colorStr?.toColor()
            ?: ContextCompat.getColor(
                config.context,
                R.color.notification_tint
            )
    }

    @SuppressLint("InlinedApi")
    private fun showNotification(
        foreground: Boolean,
        notification: Notification
    ) {
        try {
            // Foreground runs under the media playback type. Otherwise the service leaves the
            // foreground and the notification is posted normally under the same id.
            if (foreground) {
                ServiceCompat.startForeground(
                    config.context,
                    notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                ServiceCompat.stopForeground(
                    config.context,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
                notificationManager.notify(notificationId, notification)
            }
        } catch (e: Exception) {
            // Errors are logged and not rethrown. A refused foreground start on API 31+ is only a
            // warning.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                && DownloadErrorUtils.isForegroundStartNotAllowed(e)
            ) {
                Logger.w(
                    this,
                    "Cannot start foreground service whilst app is in the background API 31+"
                )
            } else {
                Logger.e(this, e)
            }
        }
    }

    override fun cancel(id: Int) {
        Logger.d(this, "cancel $id")
        // Removes the foreground notification, then cancels the id in case it was posted normally.
        config.context.stopForeground(true)
        notificationManager.cancel(id)
    }

    override fun cleanUp() {
        active = false
    }

    override fun postNotification(detail: NotificationDetail) {
        Logger.i(this, "postNotification $detail")
        val notification = buildNotification(detail)
        // Goes non-foreground only when both the config and the policy allow it for this playback
        // state.
        if (config.dismissibleNotifications && policy.isNotificationDismissibleForState(detail.playbackState)) {
            showNotification(foreground = false, notification = notification)
        } else {
            showNotification(foreground = true, notification = notification)
        }
    }

    override fun pushToForeground(detail: NotificationDetail) {
        val notification = buildNotification(detail)
        showNotification(foreground = true, notification = notification)
    }

    companion object {
        /**
         * At most five actions are added, and at most three of them appear in compact view.
         */
        private const val MAX_NOTIFICATION_ACTIONS = 5
        private const val MAX_COMPACT_ACTIONS = 3
        private const val NOTIFICATION_ID = 12345678
    }
}
