/*
 * Builds and shows download notifications through the system NotificationManager: one ongoing
 * progress notification per request, each with a cancel action, plus a summary under the fixed id
 * 111. That summary also serves as the foreground service notification. Per-request notifications
 * and the summary share the 'download_manager' group and a channel whose id is the app name. On
 * API 34+ with a DownloadJobService context, per-request notifications are attached to the running
 * job instead of posted directly. Per-request posting and cancelling go through the main looper,
 * while foreground and summary calls act on the caller's thread.
 */
package app.downloadnotification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.core.app.NotificationCompat
import app.imageutil.getBitmapFromRes
import app.imageutil.scale
import logging.Logger
import com.renvolia.framework.download.DownloadErrorUtils
import com.renvolia.framework.download.DownloadJobService
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.download.R
import app.download.DownloadNotificationDetail
import app.download.DownloadRequest2

class DownloadNotifier(private val config: NotifierConfig
    ) : app.download.DownloadNotifier {

        /**
         * Main-looper handler, so notify calls made from download threads run on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        private val notificationManager =
                config.context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                ) as NotificationManager

        init {
            // Removes any notification under the summary/foreground id 111, so each new notifier
            // starts without a summary from earlier.
            notificationManager.cancel(111)
        }

        @SuppressLint("InlinedApi")
        override fun pushServiceToForeground(service: Service,
                                             requestsInProgress: List<DownloadRequest2>,
                                             notificationWhenMS: Long): Boolean {
            // Promotes the service using the summary notification under id 111. Any exception
            // becomes false: it is logged as a warning when API 31+ forbids a foreground start
            // from the background, and as an error otherwise.
            return try {
                service.startForeground(
                        111,
                        buildSummaryNotification(service, requestsInProgress, notificationWhenMS).build()
                )
                true
            } catch (e: Exception) {
                if (VERSION.SDK_INT >= VERSION_CODES.S && DownloadErrorUtils.isBackgroundStartRestricted(e))
                    Logger.w(this, "Cannot start foreground service whilst app is in the background API 31+")
                else
                    Logger.e(this, e)
                false
            }
        }

        override fun postNotification(detail: DownloadNotificationDetail) {
            val notification = buildNotification(detail)
            // On API 34+ a DownloadJobService gets the notification through
            // JobService.setNotification with the DETACH policy, so the notification is kept after
            // the job ends. If the job has no params, nothing is shown.
            if (Build.VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE && config.context is DownloadJobService) {
                val jobParams = config.context.params
                if (jobParams != null)
                    config.context.setNotification(jobParams, detail.id, notification, JobService.JOB_END_NOTIFICATION_POLICY_DETACH)
            }
            else
                mainHandler.post {
                    Logger.d(this, "notify " + detail.id)
                    notificationManager.notify(detail.id, notification)
                }
        }

        /**
         * Unlike postNotification there is no fallback: outside API 34+ or without a
         * DownloadJobService, the notification is built but nothing is shown.
         */
        fun setServiceNotification(detail: DownloadNotificationDetail) {
            val notification = buildNotification(detail)
            if (Build.VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE && config.context is DownloadJobService) {
                val jobParams = config.context.params
                if (jobParams != null)
                    config.context.setNotification(jobParams, detail.id, notification, JobService.JOB_END_NOTIFICATION_POLICY_DETACH)
            }
        }

        private fun buildNotification(detail: DownloadNotificationDetail): Notification {
            // The app name doubles as channel id, name and description. The channel is registered
            // on every build, with sound off and no badge.
            val channelId = config.context.getString(R.string.app_name)
            if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
                val channel = NotificationChannel(
                        channelId,
                        channelId,
                        NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = channelId
                channel.setSound(null, null)
                channel.setShowBadge(false)
                notificationManager.createNotificationChannel(channel)
            }
            // 72dp converted to pixels for the current screen, e.g. 144 at density 2.0.
            val imageSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    72F,
                    config.context.resources.displayMetrics)).toInt()
            // Falls back to a plain white image when there is no large image or it cannot be scaled
            val downloadImage = detail.largeImage?.let { it.scale(imageSize, imageSize) }
                    ?: run {
                var icon = android.R.color.white.getBitmapFromRes(config.context)
                if (icon != null)
                    icon = icon.scale(imageSize, imageSize)
                icon
            }
            // Ongoing, alert-once and grouped with the summary. The progress maximum is 100, so
            // detail.progress is read as a percentage.
            val builder = NotificationCompat.Builder(config.context, channelId)
                    .setTicker(detail.tickerText ?: "")
                    .setContentTitle(detail.messageTitle ?: "")
                    .setLocalOnly(true)
                    .setWhen(detail.startTimeMs)
                    .setShowWhen(false)
                    .setGroup("download_manager")
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setProgress(100, detail.progress, false)
                    .setContentText(detail.messageText ?: "")
                    .setSmallIcon(R.drawable.download_notification_small_icon)
                    .addAction(buildCancelAction(config.context, detail.id))
            // A null or recycled bitmap is skipped, leaving the notification without a large icon.
            if (downloadImage != null && !downloadImage.isRecycled)
                builder.setLargeIcon(downloadImage)
            return builder.build()
        }
    
    /**
     * Registers a channel with the system notification manager; buildSummaryNotification uses this
     * to register its channel.
     */
    fun createNotificationChannel(channel: NotificationChannel) =
            notificationManager.createNotificationChannel(channel)

    private fun buildSummaryNotification(context: Context, requestsInProgress: List<DownloadRequest2>, whenMS: Long) : NotificationCompat.Builder {
        // Uses the same channel id as the per-request notifications, but sets this channel's
        // importance to high.
        val channelId = context.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = channelId
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.setSound(null, null)
            createNotificationChannel(channel)
        }
        // For example, three requests give "3 " followed by the localized downloading text.
        val summaryText = "${requestsInProgress.size} ${
        context.getString(R.string.download_notification_text_files_downloading)
        }"

        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setSummaryText(summaryText)
        // From API 24 the summary is an inbox-style group summary for 'download_manager'. Earlier
        // versions get a summary with a plain title and text and no group.
        return if (Build.VERSION.SDK_INT >= VERSION_CODES.N) {
            NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.download_notification_small_icon)
                    .setWhen(whenMS)
                    .setStyle(inboxStyle)
                    .setGroup("download_manager")
                    .setGroupSummary(true)
        }
        else {
            NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.download_notification_small_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(summaryText)
                    .setWhen(whenMS)
                    .setGroupSummary(true)
        }
    }

    override fun updateNotificationSummary(context: Context, requestsInProgress: List<DownloadRequest2>, whenMS: Long) {
        Logger.d(this, "updateNotificationSummary : Requests in progress : ${requestsInProgress.size}")
        // An empty list cancels id 111 rather than showing a count of zero.
        if (requestsInProgress.isNotEmpty()) {
            val summary = buildSummaryNotification(context, requestsInProgress, whenMS)
            notificationManager.notify(111, summary.build())
        }
        else
            notificationManager.cancel(111)
    }

    private fun buildCancelAction(context: Service, id: Int): NotificationCompat.Action {
        // The action string carries the request id, e.g. ending in ".action.CANCEL_DOWNLOAD.7" for
        // id 7. Because of this, each request gets its own PendingIntent even though every cancel
        // action shares request code 123. FLAG_UPDATE_CURRENT refreshes the 'request_id' extra on
        // an existing one.
        val cancelPath = if (context is DownloadJobService)
            "${DownloadJobService::class.java.name}.action.CANCEL_DOWNLOAD.${id}"
        else
            "${DownloadService::class.java.name}.action.CANCEL_DOWNLOAD.${id}"
        // The intent targets DownloadJobService or DownloadService to match the context that built
        // the notification.
        val cancelIntent = Intent(cancelPath, null, context,
                if (context is DownloadJobService)
                    DownloadJobService::class.java
                else
                    DownloadService::class.java)
        cancelIntent.putExtra("request_id", id)
        val cancelPendingIntent = PendingIntent.getService(
                context,
                123,
                cancelIntent,
                if (VERSION.SDK_INT >= VERSION_CODES.S)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Action.Builder(
                R.drawable.ic_download_cancel_black_24dp,
                context.getString(R.string.cancel),
                cancelPendingIntent
        )
                .build()
    }

    override fun cancel(notificationId: Int) {
        Logger.d(this, "cancel $notificationId")
        // Cancels on the main looper, the same queue postNotification uses, so a cancel runs after
        // any notify for that id posted before it.
        val handler = Handler(config.context.mainLooper)
        handler.post { notificationManager.cancel(notificationId) }
    }

    override fun clearDown() {
        // Only logs; no notifications are removed here.
        Logger.d(this, "clearDown")
    }
}
