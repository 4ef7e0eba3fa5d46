/*
 * Copies each non-null field of the given detail onto this detail in place, then returns this
 * detail so that calls can be chained.
 */
package app.notification

import com.renvolia.framework.base.player.NotificationDetail

fun NotificationDetail.merge(notificationDetail: NotificationDetail): NotificationDetail {
    notificationDetail.messageTitle?.let { messageTitle = it }
    notificationDetail.messageText?.let { messageText = it }
    notificationDetail.largeImage?.let { largeImage = it }
    // A new URL also replaces both error fallbacks, even when they are null. If the URL changed
    // and the other detail has no bitmap, the image is cleared.
    notificationDetail.largeImageUrl?.let { url ->
        // Reset the image if it's different
        if (url != largeImageUrl) {
            largeImage = notificationDetail.largeImage
        }

        largeImageUrl = url
        largeImageErrorUrl = notificationDetail.largeImageErrorUrl
        largeImageErrorRes = notificationDetail.largeImageErrorRes
    }
    return this
}
