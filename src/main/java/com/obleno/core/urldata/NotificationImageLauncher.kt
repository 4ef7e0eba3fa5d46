/*
 * Downloads a notification image off the main thread, then hands the bitmap, with the stored
 * title, text, silent flag and content intent, to a NotificationPresenter.
 */
package com.obleno.core.urldata

import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.misc.NotificationPresenter

/**
 * Handles the asynchronous download of a notification image and
 * presents the notification with the resulting bitmap.
 */
class NotificationImageLauncher(
    private val scope: CoroutineScope,
    private val callback: NotificationPresenter,
    private val context: Context,
    private val title: String?,
    private val text: String?,
    private val silent: Boolean?,
    private val contentIntent: PendingIntent?,
    private val imageUrl: String,
) {
    fun start() {
        // start returns at once; the coroutine runs on Main so present is called there, and only
        // the blocking download moves to IO through withContext.
        scope.launch(Dispatchers.Main) {
            val image = withContext(Dispatchers.IO) {
                // decodeStream yields null when the bytes cannot be decoded, and that null is
                // passed on as the image; URL or connection exceptions are not caught here.
                BitmapFactory.decodeStream(URL(imageUrl).openConnection().getInputStream())
            }
            callback.present(context, title, text, image, silent, contentIntent)
        }
    }
}
