/*
 * Starts a DownloadManager download of an image URL into the public Downloads directory and
 * reports STARTED once it is queued. It registers a DownloadCompleteReceiver and stores the
 * enqueue ID in downloadReference, so the receiver can match the completion broadcast and finish
 * the action. A successful start reports no finish itself. A failure reported through reportError
 * sends ERROR and a finish.
 */
package app.interactive.action

import android.app.DownloadManager
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.DownloadImageParams
import com.obleno.interactivead.event.AdEvent
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import java.lang.ref.WeakReference

class DownloadImageAction(override val actionTypeData: ActionTypeData) : Action {
    override var listener: WeakReference<ActionListener>? = null
    /**
     * Null until enqueue returns. The receiver compares each completion broadcast with it.
     */
    var downloadReference: Long? = null
    /**
     * The receiver reads this only after an ID match, and downloadReference is set only after this
     * is assigned, so it is initialised by then.
     */
    lateinit var downloadManager: DownloadManager

    private val receiver = DownloadCompleteReceiver(this)
    fun reportError() {
        listener?.get()?.let { notify(it, this, AdEvent.ERROR) }
        listener?.get()?.logActionDidFinish(this)
    }

    override fun start() {
        try {
            val params = (actionTypeData.params as? DownloadImageParams)
            val context = AppContextHolder.applicationContext ?: run {
                reportError()
                return
            }

            // Registered before the request is enqueued, so the completion broadcast cannot arrive
            // unheard. It is exported so the system download broadcast can reach it.
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED
            )
            params?.let { downloadParams ->
                val downloadUri = Uri.parse(downloadParams.imageUrl)
                // For a path ending in /img/cat.png the name is "cat.png_imageFile". A URI with no
                // path segment gives "_imageFile".
                val downloadName =
                    (downloadUri.lastPathSegment ?: "")
                        .plus("_imageFile")

                // If the DownloadManager service is missing, ERROR and a finish are reported and
                // start returns.
                downloadManager =
                    context.getSystemService(DownloadManager::class.java) ?: return reportError()

                val title = downloadParams.imageTitle
                val description = downloadParams.imageDescription
                downloadManager.let {
                    val request = DownloadManager.Request(downloadUri)
                        .apply {

                            // These two settings are deprecated from Android Q, so they are
                            // applied only on older versions.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                allowScanningByMediaScanner()
                                setVisibleInDownloadsUi(true)
                            }
                            // Shows the system notification while downloading and after
                            // completion.
                            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                downloadName
                            )
                            setTitle(title)
                            setDescription(description)

                        }

                    // enqueue returns the ID that the completion broadcast carries in
                    // EXTRA_DOWNLOAD_ID.
                    downloadReference = downloadManager.enqueue(request)
                    listener?.get()?.let { notify(it, this@DownloadImageAction, AdEvent.STARTED) }
                } ?: reportError()
            } ?: reportError()
        } catch (e: Exception) {
            // Exceptions from registration, URI parsing or enqueueing all end as ERROR plus a
            // finish.
            reportError()
        }
    }

}
