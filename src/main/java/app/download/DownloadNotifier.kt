package app.download

import android.app.Service
import android.content.Context

/**
 * handles download notifications
 */
interface DownloadNotifier {
    /** post or update the notification that matches the [DownloadNotificationDetail.id] of [detail] */
    fun postNotification(detail: DownloadNotificationDetail)

    /** updates the notification summary for [requestsInProgress] */
    fun updateNotificationSummary(context: Context, requestsInProgress: List<DownloadRequest2>, notificationWhenMS: Long)

    /** cancel a notification by [id] */
    fun cancel(id: Int)

    /** pushes [service] to the foreground for [requestsInProgress] */
    fun pushServiceToForeground(service: Service, requestsInProgress: List<DownloadRequest2>, notificationWhenMS: Long): Boolean

    /** stop all notifications and clear down */
    fun clearDown()
}
