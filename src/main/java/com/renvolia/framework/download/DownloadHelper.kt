/*
 * Coordinates download requests for a bound service. download() either hands a request to the
 * config's downloadProvider at once or, in sequential mode with a request running, queues it as a
 * PendingRequest. The provider reports back through downloadEventReceived, which updates progress,
 * notifications and metadata, then forwards every event to downloadManager. removeRequest is the
 * single place that drops a request from every list and map, starts the next queued request and
 * clears down when idle. setConfig and onServiceBound must run before anything starts: download
 * returns without a config, and startRequest does nothing without a notifier.
 */
package com.renvolia.framework.download

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.downloadnotification.DownloadNotificationController
import app.image2.ImageLoadListener
import app.imageutil.loadImage
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.ALL_REQUESTS_PROCESSED
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.CANCELED
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.IN_PROGRESS
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType.PRIVATE
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.metadata.DrawableMetadataRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import app.download.DownloadEventListener
import app.download.DownloadRequest2
import app.download.Downloadable
import app.task.Task
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Matching across the lists and maps below relies on DownloadRequest2 and Downloadable equality,
 * since every lookup uses the request or its content as the key.
 */
@SuppressLint("MissingPermission")
internal class DownloadHelper(
    private val downloadManager: DownloadManager,
    private val metadataHelper: MetadataHelper
) : DownloadEventListener {

    /**
     * Holds the config in force when the request was queued. startNextPendingRequest polls it from
     * the queue before exec runs, so if the service context is gone exec does nothing and the
     * request is in neither the queue nor the in-progress list.
     */
    inner class PendingRequest(val request: DownloadRequest2, private val config: DownloadConfig) : Task {
        override fun exec() {
            getContext()?.let { context ->
                startRequest(context, request, config)
            }
        }
    }

    /**
     * Set in onServiceBound and held weakly so the helper does not keep the service alive;
     * getContext returns null once the service has been collected.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Null until setConfig; most methods skip their work while it is null.
     */
    private var config: DownloadConfig? = null

    /**
     * FIFO queue used only in sequential mode, drained one entry at a time by
     * startNextPendingRequest.
     */
    private val pendingRequests: ConcurrentLinkedQueue<PendingRequest> = ConcurrentLinkedQueue()
    /**
     * Requests handed to the provider; it also feeds the summary notification and getProgress.
     */
    private val requestsInProgress: MutableList<DownloadRequest2> = Collections.synchronizedList(ArrayList())
    /**
     * Two-way mapping between requests and notification IDs, filled together by assignIdForRequest
     * and emptied together by removeRequest.
     */
    private val requestIds: HashMap<DownloadRequest2, Int> = HashMap()
    private val requestsById: HashMap<Int, DownloadRequest2> = HashMap()
    /**
     * Filled by download and read by isRequested; a second request for the same content replaces
     * the first entry.
     */
    private val requestsByContent: HashMap<Downloadable, DownloadRequest2> = HashMap()
    /**
     * Created in onServiceBound and nulled in clearDown; while null, startRequest does nothing.
     */
    private var notifier: DownloadNotificationController? = null

    /**
     * Requests without an assigned ID have no notification, so nothing is cancelled for them.
     */
    private fun cancelNotification(request: DownloadRequest2, requests: HashMap<DownloadRequest2, Int>) {
        val id = requests[request]
        if (id != null) notifier?.cancel(id)
    }

    /**
     * Returns the result of File.delete, or false when the URI has no path or no file exists at
     * it.
     */
    private fun deleteFile(uri: Uri) : Boolean {

        val path = uri.path
        Logger.d(this, "Attempting to delete download at $path")
        return path?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
            else {
                Logger.d(this, "Could not delete download, file does not exist")
                false
            }
        } ?: run {
            Logger.d(this, "Could not delete download, file does not exist")
            false
        }
    }

    /**
     * The request is added to requestsInProgress before the provider starts it, so the summary
     * notification counts it and a sequential download() call sees the helper as busy. The helper
     * registers itself as listener so provider events come back to downloadEventReceived.
     */
    private fun startRequest(context: Context, request: DownloadRequest2, config: DownloadConfig) {
        notifier?.let { notifier ->
            Logger.d(notifier, "request in progress $request")
            requestsInProgress.add(request)
            notifier.updateSummaryNotification(config, requestsInProgress)
            config.downloadProvider?.addDownloadListener(this)
            config.downloadProvider?.startDownload(
                request,
                getDestinationUri(context, config, request),
                config.downloadURLTransformer)
        }
    }

    /**
     * True only when the metadata has a content URI whose path names an existing file.
     */
    private fun downloadedFileExists(metadata: AIMDownloadMetaDataType) : Boolean {

        return metadata.uriForContent?.let { uriForContent ->
            Uri.parse(uriForContent).path?.let { File(it).exists() }
        } ?: false
    }

    /**
     * Private storage uses the app's external podcasts directory, otherwise the public downloads
     * directory, with the content's download title as the file name; a title of ep1.mp3 in public
     * mode gives a file URI ending in Download/ep1.mp3.
     */
    private fun getDestinationUri(context: Context, config: DownloadConfig, request: DownloadRequest2) : Uri {

        return if (config.storageType == StorageType.PRIVATE) {
            Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)).buildUpon()
                .appendPath(request.content.getDownloadTitle())
                .build()
        } else {
            Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)).buildUpon()
                .appendPath(request.content.getDownloadTitle()).build()
        }
    }

    /**
     * Finds the media store audio row whose DATA column equals the file path and returns its
     * content URI; a row with id 42 gives EXTERNAL_CONTENT_URI/42. Returns null when the query
     * returns no cursor or no row matches, and the cursor is closed on both branches.
     */
    private fun getMediaStoreUri(context: Context, uri: Uri) : Uri? {

        val selection = MediaStore.Audio.Media.DATA + "=? "
        val selectionArgs = arrayOf(uri.path)
        val projection = arrayOf(MediaStore.Audio.Media._ID)

        context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null)?.let { cursor->
                return if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    val id = cursor.getInt(columnIndex)
                    cursor.close()
                    Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
                } else {
                    cursor.close()
                    null
                }
            }

        return null
    }

    private fun getContext() = contextRef?.get()

    private fun getRequestId(request: DownloadRequest2) = requestIds[request]

    /**
     * Returns the first queued entry whose request equals the given one.
     */
    private fun findPendingRequest(request: DownloadRequest2, pendingRequests: ConcurrentLinkedQueue<PendingRequest>) =
        pendingRequests.firstOrNull { request == it?.request }

    /**
     * Handles success, failure and cancel alike at first: a job service context finishes its job
     * in every case. On success the request stays tracked with progress 100 and its metadata is
     * written; on failure or cancel removeRequest drops it and may start the next queued request.
     */
    private fun handleDownloadComplete(event: AIMDownloadEvent, success: Boolean) {

        Logger.d(this, "handleDownloadComplete $event success : $success")

        val context = contextRef?.get()

        if (context is DownloadJobService) {
            context.finishJob()
        }

        if (success) {
            getContext()?.let { context ->
                updateDownloadMetadata(context, event)
            }

            event.request.progress = 100f
        }
        else {
            removeRequest(event.request)
        }
    }

    /**
     * Copies the progress value from the event bundle, then refreshes that request's notification
     * only if it has an ID and a config is set.
     */
    private fun handleDownloadProgress(event: AIMDownloadEvent) {

        event.data?.let { bundle ->
            val progressFloat = bundle.getFloat("progress")
            event.request.progress = progressFloat
        }

        val id = getRequestId(event.request)
        config?.let { config ->
            if (id != null) {
                notifier?.updateNotificationForRequest(config, event.request, id)
            }
        }
    }

    /**
     * If metadata already exists for the content the request is dropped, and when that metadata
     * points at a missing file the download is deleted through downloadManager.
     */
    private fun handleMetadataUpdated(event: AIMDownloadEvent) {

        Logger.d(this, "handleMetadataUpdated $event")
        event.request.progress = 0f

        if (metadataHelper.contentExists(event.request.content)) {
            removeRequest(event.request)

            metadataHelper.getMetadataFor(event.request.content)?.let { metadata ->
                if (!downloadedFileExists(metadata)) {
                    Logger.d(this, "Corresponding downloaded file could not be found for $metadata, deleting download")
                    downloadManager.deleteDownload(event.request)
                }
            }
        }
    }

    private fun hasRequestsInProgress() = requestsInProgress.size > 0
    private fun hasPendingRequests() = pendingRequests.size > 0
    private fun isIdle() = !hasRequestsInProgress() && !hasPendingRequests()
    /**
     * True when exactly one request is tracked across the queue and the in-progress list, for
     * example one running and none queued.
     */
    private fun hasSingleRequest() = pendingRequests.size + requestsInProgress.size == 1

    private fun isPending(request: DownloadRequest2, pendingRequests: ConcurrentLinkedQueue<PendingRequest>) : Boolean {
        return findPendingRequest(request, pendingRequests) != null
    }

    private fun dispatchEvent(event: AIMDownloadEvent) {
        downloadManager.downloadEventReceived(event)
    }

    private fun removePendingRequest(request: DownloadRequest2) {
        findPendingRequest(request, pendingRequests)?.let { request ->
            pendingRequests.remove(request)
        }
    }

    /**
     * Order matters: isLastRequest is read before anything is removed, and the request leaves
     * requestsInProgress before startNextPendingRequest runs, since that only starts a queued
     * entry when nothing is in progress.
     */
    private fun removeRequest(request: DownloadRequest2) {

        Logger.d(this, "removeRequest $request")
        val isLastRequest = hasSingleRequest()
        request.progress = 0f // reset progress

        cancelNotification(request, requestIds)

        requestIds[request]?.let { id ->
            requestsById.remove(id)
        }

        requestIds.remove(request)
        requestsByContent.remove(request.content)

        requestsInProgress.remove(request)

        removePendingRequest(request)

        startNextPendingRequest(requestsInProgress, pendingRequests)

        Logger.d(this, "remaining request queue size ${pendingRequests.size}")
        Logger.d(this, "num remaining requests in progress ${requestsInProgress.size}")
        Logger.d(this, "requests in progress $requestsInProgress")

        // ALL_REQUESTS_PROCESSED is sent only if this call removed the last tracked request;
        // removing a request when nothing was tracked still clears down but sends no event.
        if (isIdle()) {
            Logger.d(this, "All downloads processed, clear down")
            if (isLastRequest) {
                dispatchEvent(AIMDownloadEvent(this, request, ALL_REQUESTS_PROCESSED))
            }

            // The summary is refreshed with the now empty list before the manager clears down.
            config?.let { config ->
                notifier?.updateSummaryNotification(config, requestsInProgress)
            }

            downloadManager.clearDown()
        }
        else {
            Logger.d(this, "Update notification summary for completed download")
            config?.let { config ->
                notifier?.updateSummaryNotification(config, requestsInProgress)
            }
        }
    }

    /**
     * Starts at most one queued request, and only when none is running.
     */
    private fun startNextPendingRequest(requestsInProgress: MutableList<DownloadRequest2>,
                                        pendingRequests: ConcurrentLinkedQueue<PendingRequest>
    ) {
        if (requestsInProgress.size == 0 && pendingRequests.size > 0) {
            pendingRequests.poll()?.exec()
        }
    }

    /**
     * Reads the saved file URI from the event bundle. Private storage keeps it as is; public
     * storage swaps it for the media store URI, which is null when no audio row matches. Metadata
     * is written once without an image, then again by updateMetadataWithImage if an image loads.
     */
    private fun updateDownloadMetadata(context: Context, event: AIMDownloadEvent) {

        val fileUri = event.data?.getString("uri_for_content")

        fileUri?.let {
            config?.let { config ->

                var downloadUri: Uri? = null
                if (config.storageType == PRIVATE) {
                    downloadUri = Uri.parse(it)
                }
                else {
                    downloadUri = getMediaStoreUri(context, Uri.parse(it))
                }

                event.request.content.setDownloadFileUri(downloadUri)

                metadataHelper.updateMetadata(DrawableMetadataRequest(context.applicationContext, config, event.request))
                updateMetadataWithImage(context, config, event)
            }
        }
    }

    private fun updateMetadataWithImage(context: Context, config: DownloadConfig, event: AIMDownloadEvent) {

        // The image URL and factory may each be null, in which case no load starts and the first
        // metadata write stands.
        CoroutineScope(Dispatchers.Main).launch {

            val downloadImageUrl = event.request.content.getDownloadImageUrl()

            config.imageRequestFactory?.let { factory ->
                downloadImageUrl
                    ?.loadImage(factory)
                    ?.load(context, object : ImageLoadListener {
                    // Writes the metadata again with the image; the drawable must be a
                    // BitmapDrawable for the cast to succeed.
                    override fun onResourceReady(drawable: Drawable): Boolean {
                        Logger.d(this, "Download metadata image resource ready")

                        metadataHelper.updateMetadata(
                            DrawableMetadataRequest(
                                context.applicationContext,
                                config,
                                event.request,
                                drawable as BitmapDrawable
                            )
                        )

                        return true
                    }

                    // A failed image load is only logged; the metadata written without an image
                    // stays.
                    override fun onException(e: Exception): Boolean {
                        Logger.w(this, e, "Problem loading image for download metadata $downloadImageUrl")
                        return true
                    }
                })
            }
        }
    }

    private val random = Random(123)

    /**
     * nextInt(Int.MAX_VALUE) gives 0 to Int.MAX_VALUE - 1, so adding one yields 1 to Int.MAX_VALUE
     * without overflow and no ID is zero. An ID already in use makes the method draw again.
     */
    fun assignIdForRequest(request: DownloadRequest2) {

        val id = random.nextInt(Int.MAX_VALUE) + 1

        if (requestIds.containsValue(id)) {
            // start recursion
            assignIdForRequest(request)
        }
        else {
            requestIds[request] = id
            requestsById[id] = request
        }
    }

    /**
     * IDs with no request are ignored.
     */
    fun cancel(id: Int) {

        requestsById[id]?.let {
            cancel(it)
        }
    }

    /**
     * Running requests go to the provider to cancel; queued ones are removed through
     * cancel(request) directly.
     */
    fun cancelAll() {

        requestsInProgress.forEach { request ->
            cancel(request)
        }

        pendingRequests.forEach { request ->
            cancel(request.request)
        }
    }

    /**
     * Drops queued and running requests and the notifier but leaves the ID and content maps as
     * they are; a later onServiceBound creates a new notifier.
     */
    fun clearDown() {
        pendingRequests.clear()
        requestsInProgress.clear()
        notifier?.clearDown()
        notifier = null
    }

    /**
     * Does nothing when the content has no metadata; otherwise tries to delete the file and, when
     * a config is set, removes the metadata whether or not the file was deleted.
     */
    fun deleteDownload(context: Context, request: DownloadRequest2) {

        metadataHelper.getMetadataFor(request.content)?.let { metadata->

            val isDeleted = metadata.uriForContent?.let {
                deleteFile(Uri.parse(it))
            } ?: false

            if (!isDeleted) {
                Logger.w(this, "Problem deleting download")
            } else {
                Logger.d(this, "Download deleted")
            }

            config?.let { config ->
                metadataHelper.deleteMetadata(context, request, config)
            }
        }
    }

    /**
     * Parallel mode always starts at once; sequential mode queues the request whenever any request
     * is running. The content mapping is recorded in both modes.
     */
    fun download(context: Context, request: DownloadRequest2) {

        val config = config ?: return

        if (config.execution == PARALLEL) {
            startRequest(context, request, config)
        }
        else {
            if (requestsInProgress.size == 0) { // none in progress, start request
                startRequest(context, request, config)
            } else { // else queue the request
                pendingRequests.add(PendingRequest(request, config))
            }
        }

        requestsByContent[request.content] = request
    }

    /**
     * Handlers run before the event is forwarded, so an ALL_REQUESTS_PROCESSED sent from
     * removeRequest reaches downloadManager before the event that caused it. Event types the when
     * ignores are still forwarded.
     */
    override fun downloadEventReceived(evt: AIMDownloadEvent) {

        when (evt.event) {
            COMPLETE_FAILED, COMPLETE_SUCCESS, CANCELED -> handleDownloadComplete(evt, evt.event == COMPLETE_SUCCESS)
            IN_PROGRESS -> handleDownloadProgress(evt)
            META_DATA_UPDATED -> handleMetadataUpdated(evt)
            else -> {  }
        }

        dispatchEvent(evt)
    }

    /**
     * Only running requests report progress; queued or unknown content gives 0.
     */
    fun getProgress(content: Downloadable) : Float {

        return requestsInProgress.firstOrNull {
            it.content == content
        }?.let {
            it.progress
        } ?: 0f
    }

    fun getRequestForContent(content: Downloadable) = requestsByContent[content]

    fun isRequested(content: Downloadable) = getRequestForContent(content) != null

    /**
     * setConfig must come first for the notifier to be initialised here; without a config the
     * controller is stored but init is skipped.
     */
    fun onServiceBound(downloadService: Service, notificationWhenMs: Long) {
        this.contextRef = WeakReference(downloadService)

        DownloadNotificationController(notificationWhenMs).apply {
            this@DownloadHelper.notifier = this
            config?.let { config ->
                init(downloadService, config)
            }
        }
    }

    fun pushServiceToForeground(service: DownloadService, config: DownloadConfig): Boolean {
        // False when no service has been bound yet.
        return notifier?.pushServiceToForeground(service, config, requestsInProgress) ?: false
    }

    fun setConfig(config: DownloadConfig) {
        this.config = config
    }

    /**
     * A queued request never reached the provider, so it is removed here and CANCELED is sent
     * directly; a running request is left to the provider to cancel.
     */
    fun cancel(request: DownloadRequest2) {

        if (isPending(request, pendingRequests)) {
            val evt = AIMDownloadEvent(this, request, CANCELED)
            removeRequest(request)
            dispatchEvent(evt)
        } else {
            config?.let { config ->
                config.downloadProvider?.cancelDownload(request)
            }
        }
    }
}
