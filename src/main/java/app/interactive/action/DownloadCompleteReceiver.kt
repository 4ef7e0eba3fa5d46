/*
 * Listens for DownloadManager completion broadcasts on behalf of one DownloadImageAction. When a
 * broadcast's download ID equals the action's downloadReference, it reports FAILED or DOWNLOADED
 * depending on whether a file URI is available, and on success opens the image in a viewer. It
 * then unregisters itself and reports the action finished. Broadcasts for other downloads are
 * ignored and leave the receiver registered.
 */
package app.interactive.action

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obleno.interactivead.event.AdEvent

internal class DownloadCompleteReceiver(private val action: DownloadImageAction) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Check if the downloaded file ID matches the one started
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1L
        try {
            if (action.downloadReference == id) {
                // Get the URI of the downloaded file
                val downloadedUri = action.downloadManager.getUriForDownloadedFile(id)
                if (downloadedUri == null) {
                    action.listener?.get()?.let { notify(it, action, AdEvent.FAILED) }
                } else {
                    action.listener?.get()?.let { notify(it, action, AdEvent.DOWNLOADED) }

                    // The read grant lets the viewer app open the content URI that DownloadManager
                    // returned.
                    val openIntent = Intent().apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        action = Intent.ACTION_VIEW
                    }
                    openIntent.setDataAndType(downloadedUri, "image/*")

                    context?.startActivity(openIntent)
                }
            }
        } catch (e: Exception) {
            println("exception download image $e")
        } finally {
            // The receiver is removed and the action finished only after the matching broadcast.
            if (action.downloadReference == id) {
                context?.unregisterReceiver(this)
                action.listener?.get()?.logActionDidFinish(action)
            }
        }
    }

}
