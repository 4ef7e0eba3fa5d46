/*
 * Decides whether download notifications should be shown and forwards them to a DownloadNotifier,
 * loading each request's large image once and caching it per notification id. Call init first: it
 * stores the service context and config and creates the notifier. Until then, calls that go
 * through notifier or context do nothing. Per-request updates flow through notifyRequest to
 * postNotificationWithImage, which posts at once and, if an image URL exists, posts again when the
 * image arrives. The same notificationWhenMs is given as the 'when' to every request and summary
 * notification.
 */
package app.downloadnotification

import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import app.image2.ImageLoadListener
import app.image2.ImageRequestFactory
import app.imageutil.loadImage
import logging.Logger
import com.renvolia.framework.download.DownloadConfig
import com.renvolia.framework.download.DownloadService
import app.download.DownloadNotificationDetail
import app.download.DownloadRequest2

/**
 * Controller for managing notifications relating to each individual download request
 * It also manages the foreground service when downloads are in progress
 *
 * @param notificationWhenMs - the value to be used as the 'when'
 */
class DownloadNotificationController(private val notificationWhenMs: Long) {

    /**
     * Set by init and cleared by clearDown; while null, every safe-called notifier method is
     * skipped.
     */
    private var notifier: DownloadNotifier? = null
    /**
     * Stored by init; the update methods use the config passed to them rather than this field.
     */
    private var config: DownloadConfig? = null
    /**
     * Service context from init; while null, notifyRequest and updateSummaryNotification post
     * nothing.
     */
    private var context: Context? = null

    /**
     * Bitmaps keyed by notification id, so later updates for the same id reuse a loaded image
     * instead of fetching it again. Entries are added by the image listener and removed by cancel.
     */
    internal val imageCache = HashMap<Int, Bitmap?>()

    private fun buildNotificationDetail(downloadRequest: DownloadRequest2?,
                                        id: Int,
                                        notificationStartMs: Long): DownloadNotificationDetail {
        // A null request or null content gives empty texts, a null image URL and progress 0. Any
        // bitmap already cached for id is filled in, which is what lets postNotificationWithImage
        // skip the reload.
        return  DownloadNotificationDetail(
                id,
                notificationStartMs,
                downloadRequest?.content?.getDownloadImageUrl(),
                imageCache[id],
                downloadRequest?.content?.getDownloadTitle() ?: "",
                downloadRequest?.notificationMessageText ?: "",
                downloadRequest?.content?.getDownloadTitle() ?: "",
                downloadRequest?.progress?.toInt() ?: 0
        )
    }

    /**
     * A notification is needed when the lifecycle manager reports the app in the background, or
     * whenever showNotificationInForeground is set. With no lifecycle manager, only the flag
     * decides.
     */
    private fun isNotificationNeeded(config: DownloadConfig): Boolean {
        return (if (config.lifecycleManager != null)
            config.lifecycleManager!!.isAppInBackground
        else false)
                || config.showNotificationInForeground
    }

    fun cancel(notificationId: Int) {
        // Dropping the cache entry means a later request reusing this id fetches its image afresh.
        imageCache.remove(notificationId)
        notifier?.cancel(notificationId)
    }

    fun clearDown() {
        // After this, notifier calls are no-ops until init runs again.
        notifier?.clearDown()
        notifier = null
    }

    /**
     * Returns the new notifier as well as keeping it, so the caller can use it directly.
     */
    fun init(service: Service, config: DownloadConfig): DownloadNotifier {
        this.context = service
        this.config = config
        val notifier = DownloadNotifier(NotifierConfig(service, config.lifecycleManager))
        this.notifier = notifier
        return notifier
    }

    fun pushServiceToForeground(service: DownloadService,
                                config: DownloadConfig,
                                requestsInProgress: List<DownloadRequest2>): Boolean {
        // Returns false when no notification is needed, when init has not run, or when the
        // notifier fails to start the foreground.
        return if (isNotificationNeeded(config)) {
            notifier?.pushServiceToForeground(service, requestsInProgress, notificationWhenMs) ?: false
        }
        else false
    }

    /**
     * largeImageResourceId becomes the notification id and the image-cache key.
     */
    fun updateNotificationForRequest(config: DownloadConfig, progressRequest: DownloadRequest2?, largeImageResourceId: Int) {
        Logger.d(this, "updateNotificationForRequest")
        if (isNotificationNeeded(config))
            notifyRequest(progressRequest, config.imageRequestFactory, largeImageResourceId, notificationWhenMs)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            notifier?.setServiceNotification(buildNotificationDetail(progressRequest, largeImageResourceId, notificationWhenMs))
    }

    fun updateSummaryNotification(config: DownloadConfig, requestsInProgress: List<DownloadRequest2>) {
        if (isNotificationNeeded(config)) {
            // The summary is only refreshed once init has supplied a context.
            if (context != null)
                notifier?.updateNotificationSummary(context!!, requestsInProgress, notificationWhenMs)
        }
    }

    private fun notifyRequest(request: DownloadRequest2?,
                              imageRequestFactory: ImageRequestFactory?,
                              id: Int,
                              startMs: Long) {
        if (context != null)
            postNotificationWithImage(context!!, buildNotificationDetail(request, id, startMs), imageRequestFactory)
    }

    internal fun postNotificationWithImage(context: Context,
                                           detail: DownloadNotificationDetail,
                                           imageRequestFactory: ImageRequestFactory?) {
        // If the detail already carries a bitmap, it is posted as is. Otherwise it is posted
        // straight away without one, and when an image URL exists a load is started. The load's
        // listener sets the bitmap and calls back in here, so the second pass takes this branch
        // and reposts with the image.
        if (detail.largeImage != null)
            notifier?.postNotification(detail)
        else {
            if (detail.largeImageUrl != null)
                loadLargeImage(context, detail, detail.largeImageUrl!!, imageRequestFactory)
            notifier?.postNotification(detail)
        }
    }

    private fun loadLargeImage(context: Context,
                               detail: DownloadNotificationDetail,
                               imageUrl: String,
                               imageRequestFactory: ImageRequestFactory?) {
        Logger.d(this, "updateNotificationWithImageUrl")
        // With no factory, no image is fetched and the notification keeps the fallback image
        // chosen by the notifier.
        if (imageRequestFactory != null) {
            val request = imageUrl.loadImage(imageRequestFactory)
            request.load(context, object : ImageLoadListener {
                override fun onException(e: Exception): Boolean {
                    Logger.w(this, e, "Problem loading image for notification ${detail.largeImageUrl}")
                    return true
                }

                override fun onResourceReady(drawable: Drawable): Boolean {
                    Logger.d(this, "Notification image resource ready")
                    // The loaded drawable is cast to BitmapDrawable to get its bitmap, which is
                    // stored on the detail and cached under the detail's id.
                    detail.largeImage = (drawable as BitmapDrawable).bitmap
                    imageCache[detail.id] = detail.largeImage
                    postNotificationWithImage(context, detail, imageRequestFactory)
                    return true
                }
            })
        }
    }
}
