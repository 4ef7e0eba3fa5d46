package app.download

import android.graphics.Bitmap

/**
 * detailed information for rendering in notifications etc
 */
class DownloadNotificationDetail internal constructor(
    val id: Int = DEFAULT_NOTIFICATION_ID,
    val startTimeMs: Long,
    var largeImageUrl: String? = null,
    var largeImage: Bitmap? = null,
    var tickerText: String? = null,
    var messageTitle: String? = null,
    var messageText: String? = null,
    var progress: Int = 0,
) {
    /**
     * only image and text fields are printed; id, start time and progress are left out.
     */
    override fun toString(): String {
        return "AIMDownloadNotificationDetail(largeImageUrl=$largeImageUrl, largeImage=$largeImage, " +
                "tickerText=$tickerText, messageTitle=$messageTitle, messageText=$messageText)"
    }

    companion object {
        /** the default notification ID to use */
        const val DEFAULT_NOTIFICATION_ID = 111
        /** group name for notifications. */
        const val GROUP_NAME = "download_manager"
    }
}
