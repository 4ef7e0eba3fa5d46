/*
 * Drives downloads through the Android system DownloadManager and reports their state to
 * registered listeners. startDownload builds and enqueues a system request, then hands the pairing
 * of caller request and system ID to a shared channel. The first hand-off creates that channel and
 * starts a monitor that polls each received download's status every 500 ms and turns each reading
 * into an event. Events reach listeners on the main dispatcher. clearDown closes and drops the
 * channel, which ends polling, and removes active system downloads; the companion init must run
 * before anything can be enqueued, queried or removed.
 */
package com.renvolia.framework.download.android

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log

import app.download.AbstractDownloadProvider
import app.download.DownloadEventListener
import app.download.UrlTransformer

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.utils.extensions.ioJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

import logging.Logger

class DownloadProviderAndroid(override var config: DownloadConfig)
    : AbstractDownloadProvider<DownloadConfig>() {

    companion object {
        /**
         * Shared by all provider instances and null until init runs; while null, enqueueing is
         * skipped, status polls return null and removals do nothing.
         */
        private var downloadManager: DownloadManager? = null

        fun init(context: Context) {
            downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        }
    }

    /**
     * Pairs the caller's request with the ID returned by DownloadManager.enqueue, which polling,
     * cancelling and removal use to find the system download.
     */
    class AndroidDownloadRequest(val aimDownloadRequest: app.download.DownloadRequest2, val enqueue: Long)

    /**
     * Lets cancelDownload find the system download for a caller request; written and read under
     * the provider's lock.
     */
    private val pendingRequests = HashMap<app.download.DownloadRequest2, AndroidDownloadRequest>()

    private val listeners = mutableListOf<DownloadEventListener>()

    /**
     * Null until the first startDownload and again after clearDown; a non-null but closed channel
     * makes startDownload drop new requests.
     */
    private var requestChannel: Channel<AndroidDownloadRequest>? = null

    /**
     * Expects the channel to be set already; one monitor runs per channel and ends when that
     * channel is closed.
     */
    private fun startDownloadMonitor() {
        CoroutineScope(Dispatchers.Default).launch {
            requestChannel?.let { requestChannel ->
                for (request in requestChannel) {
                    // Each received request gets its own polling loop, with the first status read
                    // 500 ms after the hand-off.
                    ioJob {
                        // Poll every 500 ms while the download is pending, running or paused
                        delay(500L)
                        // Stops on FAILED, SUCCESSFUL, a missing row (null status) or once
                        // clearDown has closed the channel.
                        while (!requestChannel.isClosedForReceive) {
                            val status = pollDownloadStatus(request)
                            if (
                                status == DownloadManager.STATUS_PENDING
                                || status == DownloadManager.STATUS_RUNNING
                                || status == DownloadManager.STATUS_PAUSED
                            ) {
                                delay(500L)
                            } else {
                                break
                            }
                        }
                    }
                    // Ends the monitor after clearDown, so it takes no more requests from this
                    // channel.
                    if (requestChannel.isClosedForReceive) return@launch
                }
            }
        }
    }

    override fun addDownloadListener(listener: DownloadEventListener) {
        // Registering the same listener twice has no effect, so it receives each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun cancelDownload(request: app.download.DownloadRequest2) {
        // Only requests registered during startDownload's channel hand-off are found; others are
        // ignored with no event. After removal, the polling loop finds no row and stops.
        synchronized(this) { pendingRequests[request] }?.let { pendingDownload ->
            removeDownload(pendingDownload.enqueue)
            notifyDownloadEvent(
                AIMDownloadEvent(pendingDownload, request,
                    AIMDownloadEvent.DownloadEventType.CANCELED)
            )
        }
    }

    override fun clearDown() {
        // Closing ends the monitor and every polling loop at their next check; dropping the
        // reference lets the next startDownload create a fresh channel and monitor.
        synchronized(this) {
            requestChannel?.close()
            requestChannel = null
        }
        downloadManager?.let { downloadManager ->
            removeActiveDownloads(downloadManager)
        }
    }

    private fun removeActiveDownloads(downloadManager: DownloadManager) {
        // The status constants are bit flags, so or-ing them selects every pending, paused or
        // running download in one query.
        downloadManager.query(DownloadManager.Query().apply { setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_RUNNING) }).run {
            if (moveToFirst()) {
                do {
                    val id = getLong(getColumnIndex(DownloadManager.COLUMN_ID))
                    removeDownload(id)
                } while (moveToNext())
            }
            close()
        }
    }

    override fun removeDownloadListener(listener: DownloadEventListener) {
        listeners.remove(listener)
    }

    override fun startDownload(request: app.download.DownloadRequest2, uri: Uri?, urlTransformer: UrlTransformer?) {
        try {
            // The transformer receives the raw URL, or an empty string when there is none; if it
            // returns null, the raw URL is used.
            val urlString = urlTransformer?.transformDownloadURL(
                request.content.getDownloadFileUrl() ?: "",
                request
            ) ?: request.content.getDownloadFileUrl()
            val downloadUri = Uri.parse(urlString)
            Logger.i(this, "Begin download of $downloadUri")
            val downloadRequest = DownloadManager.Request(downloadUri)
            request.headerBuilder?.let { headerBuilder ->
                for ((k,v) in headerBuilder.build()) downloadRequest.addRequestHeader(k, v)
            }
            downloadRequest.setTitle(request.content.getDownloadTitle())
            // With no destination URI, the file goes to the public Downloads directory, named
            // after the download title.
            when (uri) {
                null -> downloadRequest.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    request.content.getDownloadTitle()
                )
                else -> downloadRequest.setDestinationUri(uri)
            }
            // Every download is tagged as an APK package, whatever the URL points to.
            downloadRequest.setMimeType("application/vnd.android.package-archive")
            downloadRequest.setNotificationVisibility(
                when {
                    config.showNotification -> DownloadManager.Request.VISIBILITY_VISIBLE
                    else -> DownloadManager.Request.VISIBILITY_HIDDEN
                }
            )
            // Without an initialized manager, nothing is enqueued and no event is sent.
            downloadManager?.let { downloadManager ->
                val adRequest = AndroidDownloadRequest(request, downloadManager.enqueue(downloadRequest))
                // The channel is a rendezvous channel, so send suspends until the monitor takes
                // the request; launching keeps that wait off the caller's thread.
                CoroutineScope(Dispatchers.Default).launch {
                    val target = synchronized(this@DownloadProviderAndroid) {
                        requestChannel.let { ch ->
                            when {
                                // This is the first request since creation or since clearDown, so
                                // the channel and its monitor are set up before the request is
                                // registered.
                                ch == null -> {
                                    val c = Channel<AndroidDownloadRequest>()
                                    requestChannel = c
                                    startDownloadMonitor()
                                    pendingRequests[request] = adRequest
                                    c
                                }
                                // The request is already enqueued in the system, but it is neither
                                // registered for cancelling nor polled.
                                ch.isClosedForSend -> null
                                else -> {
                                    pendingRequests[request] = adRequest
                                    ch
                                }
                            }
                        }
                    } ?: return@launch
                    target.send(adRequest)
                }
            }
        } catch (e: IllegalArgumentException) {
            Logger.w(this, Log.getStackTraceString(e))
            notifyDownloadEvent(
                AIMDownloadEvent(
                    this,
                    request,
                    AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                    data = null
                )
            )
        }
    }

    /**
     * Returns the system status code, or null when there is no manager or no row for the ID. Each
     * call also emits one event for that status, so listeners get a repeated PENDING, PAUSED or
     * IN_PROGRESS event every 500 ms.
     */
    private fun pollDownloadStatus(request: AndroidDownloadRequest): Int? {
        val query = DownloadManager.Query()
        query.setFilterById(request.enqueue)
        downloadManager?.query(query)?.let { cursor ->
            if (!cursor.moveToFirst())
                return null
            val downloadStatus =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            Logger.d(this, "Download status : $downloadStatus")
            when (downloadStatus) {
                DownloadManager.STATUS_FAILED -> {
                    notifyDownloadEvent(
                        AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED, data = null)
                    )
                }
                DownloadManager.STATUS_PAUSED -> {
                    notifyDownloadEvent(
                        AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.PAUSED, null)
                    )
                }
                DownloadManager.STATUS_PENDING -> {
                    notifyDownloadEvent(
                        AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.PENDING, null)
                    )
                }
                DownloadManager.STATUS_RUNNING -> {
                    val totalBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val totalBytes = cursor.getInt(totalBytesIndex).toLong()
                    val bytesDownloaded = cursor.getInt(bytesDownloadedIndex).toLong()
                    // Gives the percentage as a float: 2,500 of 10,000 bytes gives 25.0, and an
                    // unknown total of -1 gives 0.
                    val progress = if (totalBytes != -1L) (bytesDownloaded * 100F) / totalBytes else 0F
                    val data = Bundle()
                    data.putFloat("progress", progress)
                    notifyDownloadEvent(
                        AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.IN_PROGRESS, data = data)
                    )
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    // Listeners read the downloaded file's local URI from the "uri_for_content"
                    // key.
                    val uriForContent = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val data = Bundle()
                    data.putString("uri_for_content", uriForContent)
                    notifyDownloadEvent(
                        AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS, data = data)
                    )
                }
            }
            cursor.close()
            return downloadStatus
        } ?: return null
    }

    private fun notifyDownloadEvent(e: AIMDownloadEvent) {
        // Each event is delivered on the main dispatcher in its own coroutine, calling listeners
        // in registration order.
        CoroutineScope(Dispatchers.Main).launch {
            listeners.forEach { l ->
                l.downloadEventReceived(e)
            }
        }
    }

    private fun removeDownload(id: Long) {
        // Removing stops the download if it is running and deletes any partial or complete file.
        downloadManager?.remove(id)
    }

}
