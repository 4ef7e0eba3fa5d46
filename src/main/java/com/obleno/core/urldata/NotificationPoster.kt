/*
 * Presents a notification without an image by forwarding the stored fields to a
 * NotificationPresenter, with null in the image slot.
 */
package com.obleno.core.urldata

import android.app.PendingIntent
import android.content.Context
import app.core.misc.NotificationPresenter

/**
 * Dispatches a notification through the provided [NotificationPresenter].
 */
class NotificationPoster(
    private val callback: NotificationPresenter,
    private val context: Context,
    private val title: String?,
    private val text: String?,
    private val silent: Boolean?,
    private val contentIntent: PendingIntent?,
) {
    suspend fun post() {
        // No dispatcher switch happens here, so present runs in the caller's coroutine context.
        callback.present(context, title, text, null, silent, contentIntent)
    }
}
