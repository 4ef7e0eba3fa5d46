/*
 * Mutable holder for what a playback notification shows: text, icon, large image (URL, fallback
 * URL or resource, or bitmap) and control flags.
 */
package com.renvolia.framework.base.player

import android.graphics.Bitmap

/**
 * Only id is read-only, and it falls back to DEFAULT_NOTIFICATION_ID. All other fields can be
 * changed on an existing instance, and duration starts at -1.
 */
class NotificationDetail(
    val id: Int? = DEFAULT_NOTIFICATION_ID,
    var icon: Int? = null,
    var largeImageUrl: String? = null,
    var largeImageErrorUrl: String? = null,
    var largeImageErrorRes: Int? = null,
    var largeImage: Bitmap? = null,
    var tickerText: String? = null,
    var subText: String? = null,
    var messageTitle: String? = null,
    var messageText: String? = null,
    var playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN,
    var canPause: Boolean = false,
    var hasNext: Boolean = false,
    var hasPrevious: Boolean = false,
    var isRemoteConnection: Boolean = false,
    var duration: Long = -1
) {
    companion object {
        const val DEFAULT_NOTIFICATION_ID = 12345678
    }

    /**
     * Logging text covers only some fields. subText, the error image fields, next/previous and
     * isRemoteConnection are left out.
     */
    override fun toString(): String {
        return "id=$id, icon=$icon, largeImage=$largeImage, largeImageUrl=$largeImageUrl, tickerText='$tickerText', messageTitle='$messageTitle', messageText='$messageText', playbackState=$playbackState, canPause=$canPause, duration=$duration"
    }
}
