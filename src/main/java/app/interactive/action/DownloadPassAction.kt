/*
 * Presents a pass file by firing an ACTION_VIEW intent for its URL and MIME type, unless the
 * listener chooses to handle the URL itself. If no activity can handle the intent and a fallback
 * image URL exists, it reports FALLBACK and hands off to a new DownloadImageAction that shares the
 * listener, notifications and tracking events. The finally block reports a finish on every exit
 * from start, including the early returns.
 */
package app.interactive.action

import android.content.Intent
import android.net.Uri
import com.obleno.interactivead.internal.action.Action.ActionId
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.DownloadImageParams
import com.obleno.interactivead.internal.model.DownloadPassParams
import com.obleno.interactivead.event.AdEvent
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import java.lang.ref.WeakReference

class DownloadPassAction(override val actionTypeData: ActionTypeData) : Action {
    override var listener: WeakReference<ActionListener>? = null

    /**
     * Unlike the other actions, this only notifies ERROR. The finish comes from the finally block
     * in start.
     */
    fun reportError() {
        listener?.get()?.let { notify(it, this, AdEvent.ERROR) }
    }

    override fun start() {
        val params = (actionTypeData.params as? DownloadPassParams)
        try {
            val context = AppContextHolder.applicationContext ?: run {
                reportError()
                return
            }

            params?.let { downloadPassParams ->
                Intent().apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = Intent.ACTION_VIEW
                    addCategory(Intent.CATEGORY_BROWSABLE)

                    // Returning here still runs the finally block, so ERROR is followed by the
                    // finish report.
                    if (downloadPassParams.passFileUrl == null || downloadPassParams.passMimeType == null) {
                        reportError()
                        return
                    }

                    setDataAndType(
                        Uri.parse(downloadPassParams.passFileUrl),
                        downloadPassParams.passMimeType
                    )

                    // resolveActivity checks that some installed activity can handle this URL and
                    // MIME type before anything is started.
                    if (resolveActivity(context.packageManager) != null) {

                        // Give the listener a chance to handle the coupon.
                        // Otherwise open it with the resolved activity.
                        listener?.get()
                            ?.let {
                                // If the listener returns true for the pass URL, no activity is
                                // started, but PRESENTED is still reported below. With no
                                // listener, the activity is started directly.
                                if (it.shouldOverrideCouponPresenting(Uri.parse(downloadPassParams.passFileUrl))
                                ) {
                                    return@let
                                }
                                context.startActivity(this)
                            }
                            ?: run {
                                context.startActivity(this)
                            }

                        // PRESENTED is sent whether the listener took the URL or the activity was
                        // started.
                        listener?.get()
                            ?.let { notify(it, this@DownloadPassAction, AdEvent.PRESENTED) }
                            ?: reportError()
                    } else {
                        // Could not open Pass
                        downloadPassParams.fallbackImageUrl?.let {
                            listener?.get()
                                ?.let { notify(it, this@DownloadPassAction, AdEvent.FALLBACK) }
                            startImageFallback(downloadPassParams)
                        } ?: run {
                            reportError()
                        }
                    }
                }
            } ?: run {
                reportError()
            }
        } finally {
            // Finished with routine
            listener?.get()?.logActionDidFinish(this@DownloadPassAction)
        }
    }

    /**
     * Builds an image-download action with the fallback URL, forces the DOWNLOAD_IMAGE_FILE id,
     * and copies notifications and tracking events. The new action reports to the same listener
     * and finishes on its own completion broadcast.
     */
    fun startImageFallback(params: DownloadPassParams) {
        val downloadImageParams = DownloadImageParams(
            params.fallbackImageUrl
        )

        val actionData = ActionTypeData(
            ActionId.DOWNLOAD_IMAGE_FILE,  // Force to Image download
            downloadImageParams,
            actionTypeData.notifications,
            actionTypeData.trackingEvents
        )

        val downloadImageAction = DownloadImageAction(actionData)
        downloadImageAction.listener = listener
        downloadImageAction.start()
    }
}
