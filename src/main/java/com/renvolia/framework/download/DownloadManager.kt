/*
 * Requests enter through startDownload(request, activity), which drops duplicates, gives the
 * request an id and queues it, then either starts a service or drains the queue into the one
 * running. A started service or job calls onServiceStarted, which keeps it weakly and drains the
 * queue through DownloadHelper; clearDown finishes it and forgets it. The context and the service
 * are held only weakly, so init (or a first startDownload with an activity) must run before the
 * methods that need a context do anything.
 */
package com.renvolia.framework.download

import android.Manifest
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.download.DownloadEventListener
import app.download.DownloadManagerBinder
import app.download.DownloadRequest2
import app.download.Downloadable
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.metadata.DrawableMetadataRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger
import player.core.MediaService

/**
 * The download module. Requests are handed to a [DownloadService] (or, while the app is in the
 * background, a [DownloadJobService]) which runs them through the configured download provider;
 * what has been downloaded is kept as metadata on disk and can be observed.
 */
object DownloadManager : DownloadManagerBinder<DownloadConfig>(), DownloadEventListener {

    /**
     * The same value serves as the permission request code and the job id; scheduling again with
     * JOB_ID replaces a job still pending instead of adding a second one.
     */
    private const val PERMISSION_REQUEST_CODE = 0x0d0d
    private const val JOB_ID = 0x0d0d

    /**
     * Empty until init; while it is empty, addToMetadata and deleteDownload return without doing
     * anything and the config setter skips the metadata reload.
     */
    private var contextRef = WeakReference<Context>(null)
    private val metadataHelper = MetadataHelper()
    private val helper = DownloadHelper(this, metadataHelper)
    /**
     * Copy-on-write lets a listener add or remove itself while downloadEventReceived is iterating,
     * and listeners added during that loop miss the current event.
     */
    private val listeners = CopyOnWriteArrayList<DownloadEventListener>()

    /** requests waiting for the download service to start, or for the storage permission */
    private val queuedRequests = ConcurrentLinkedQueue<DownloadRequest2>()

    /** the running service or job that downloads are started from; null when none runs */
    private var serviceRef = WeakReference<android.app.Service>(null)

    /**
     * A config assigned before init only reaches the helper; init then loads the metadata with it.
     */
    override var config: DownloadConfig = DownloadConfig.defaultConfig
        set(value) {
            field = value
            helper.setConfig(value)
            // The metadata is read from the store the config names
            contextRef.get()?.let { metadataHelper.init(it, value, helper) }
        }

    fun init(context: Context) {
        Logger.d(this, "init")
        contextRef = WeakReference(context)
        helper.setConfig(config)
        metadataHelper.init(context, config, helper)
    }

    // region service

    /** called by the download service or job once it runs, so that queued requests can start */
    internal fun onServiceStarted(service: android.app.Service) {
        // The latest service to start replaces any earlier one as the target of new downloads.
        serviceRef = WeakReference(service)
        helper.setConfig(config)
        helper.onServiceBound(service, System.currentTimeMillis())
        // Only the plain service is moved to the foreground; a job runs without that.
        if (service is DownloadService) {
            helper.pushServiceToForeground(service, config)
        }
        startDownload()
    }

    internal fun onServiceStopped(service: android.app.Service) {
        // Only the held service is forgotten, so a late stop of an older service does not drop a
        // newer one.
        if (serviceRef.get() == service) serviceRef.clear()
    }

    private fun startService(context: Context) {
        // With no lifecycle manager configured, the app is taken to be in the foreground and the
        // service is started directly.
        val inBackground = config.lifecycleManager?.isAppInBackground ?: false
        // Since O a service cannot be started from the background: a job runs the downloads then
        if (inBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Any network counts, so the job can run as soon as one is connected; it then arrives
            // in DownloadJobService.onStartJob.
            scheduler.schedule(
                JobInfo.Builder(JOB_ID, ComponentName(context, DownloadJobService::class.java))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build()
            )
        } else {
            context.startService(Intent(context, DownloadService::class.java))
        }
    }

    // endregion

    private fun hasStoragePermission(context: Context): Boolean =
        config.storageType == StorageType.PRIVATE
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

    override val metadata: Map<String, AIMDownloadMetaDataType>
        get() = metadataHelper.getMetadata() ?: emptyMap()

    override fun addDownloadListener(listener: DownloadEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeDownloadListener(listener: DownloadEventListener) {
        listeners.remove(listener)
    }

    override fun observeMetadata(metadata: Observer<Map<String, AIMDownloadMetaDataType>>) =
        metadataHelper.observeMetadata(metadata)

    override fun stopObservingMetadata(metadata: Observer<Map<String, AIMDownloadMetaDataType>>) =
        metadataHelper.stopObservingMetadata(metadata)

    override fun startDownload() {
        // With no running service nothing starts; onServiceStarted calls this again once one runs.
        val service = serviceRef.get() ?: return
        // Requests still without the storage permission stay queued for a later call
        val waiting = ArrayList<DownloadRequest2>()
        while (true) {
            val request = queuedRequests.poll() ?: break
            // With private storage, or on API 29 and later, the check always passes and every
            // request is downloaded; on older APIs with public storage and no grant, all of them
            // land in waiting.
            if (hasStoragePermission(service)) helper.download(service, request)
            else waiting.add(request)
        }
        // They are re-added only after the loop, because adding them inside it would let poll
        // return them again and the loop would never end.
        queuedRequests.addAll(waiting)
    }

    override fun startDownload(request: DownloadRequest2, activity: Activity) {
        // On a first call before init, falls back to the activity's application context and runs
        // init with it.
        val context = contextRef.get() ?: activity.applicationContext.also { init(it) }
        // A content already requested or downloaded is not requested twice
        if (isRequested(request.content) || isContentDownloaded(request.content)) {
            Logger.d(this, "already requested or downloaded: ${request.content.getDownloadTitle()}")
            return
        }
        // Duplicates returned above, so an id is assigned only to a new request.
        helper.assignIdForRequest(request)
        queuedRequests.add(request)
        // The permission answer comes later; until it is granted, the request stays queued and
        // each drain puts it back.
        if (!hasStoragePermission(context)) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE
            )
        }
        // A newly started service drains the queue itself in onServiceStarted; a running one is
        // drained here.
        if (serviceRef.get() == null) startService(context) else startDownload()
    }

    override fun cancel(request: DownloadRequest2) {
        // A request still queued never reached the helper, so the CANCELED event is sent from
        // here; any other request is cancelled by the helper.
        if (queuedRequests.remove(request)) {
            downloadEventReceived(AIMDownloadEvent(this, request, AIMDownloadEvent.DownloadEventType.CANCELED))
        } else {
            helper.cancel(request)
        }
    }

    override fun cancel(id: Int) = helper.cancel(id)

    override fun cancelAll() {
        // Iterates a copy so that cancel's removal from the queue does not disturb the loop; each
        // queued request gets its own CANCELED event before the helper cancels the rest.
        queuedRequests.toList().forEach { cancel(it) }
        helper.cancelAll()
    }

    /**
     * Null when the helper holds no request for the content, even if one is queued.
     */
    override fun getProgress(content: Downloadable): Float? =
        helper.getRequestForContent(content)?.let { helper.getProgress(content) }

    override fun isRequested(content: Downloadable): Boolean =
        helper.isRequested(content) || queuedRequests.any { it.content == content }

    /**
     * Never null: the helper's request, else a queued one, else a new request holding just the
     * content, which is neither queued nor given an id here.
     */
    override fun getRequestForContent(content: Downloadable): DownloadRequest2 =
        helper.getRequestForContent(content)
            ?: queuedRequests.firstOrNull { it.content == content }
            ?: DownloadRequest2(content = content)

    override fun addToMetadata(metadata: List<Downloadable>) {
        val context = contextRef.get() ?: return
        metadata.forEach { content ->
            metadataHelper.updateMetadata(
                DrawableMetadataRequest(context.applicationContext, config, DownloadRequest2(content = content))
            )
        }
    }

    override fun applyContentUriAndThumbnail(downloadable: Downloadable) =
        metadataHelper.applyContentUriAndThumbnail(downloadable)

    override fun getMetadataFor(content: Downloadable): AIMDownloadMetaDataType =
        metadataHelper.getMetadataFor(content)
            ?: throw NoSuchElementException("no download metadata for ${content.getDownloadTitle()}")

    override fun getMetadataIdFor(content: Downloadable): String = metadataHelper.generateMetadataId(content)

    override fun metadataIdsMatch(serviceOne: MediaService, serviceTwo: MediaService): Boolean {
        // False unless both services are Downloadable; otherwise their generated metadata ids are
        // compared.
        val one = (serviceOne as? Downloadable)?.let { getMetadataIdFor(it) } ?: return false
        val two = (serviceTwo as? Downloadable)?.let { getMetadataIdFor(it) } ?: return false
        return one == two
    }

    /**
     * Gives 0 when there is no metadata, no content uri or no path in it; File.length also gives 0
     * for a file that does not exist, so a deleted file counts as empty.
     */
    private fun fileSize(metadata: AIMDownloadMetaDataType?): Long =
        metadata?.uriForContent?.let { Uri.parse(it).path }?.let { File(it).length() } ?: 0L

    override fun getDiskSpaceUsedInBytes(content: Downloadable): Long = fileSize(metadataHelper.getMetadataFor(content))

    /**
     * Sums over every metadata entry, so content with a missing file adds 0.
     */
    override fun getTotalDiskSpaceUsedInBytes(): Long = metadata.values.sumOf { fileSize(it) }

    override fun isContentDownloaded(content: Downloadable): Boolean = metadataHelper.contentExists(content)

    override fun deleteDownload(request: DownloadRequest2) {
        contextRef.get()?.let { helper.deleteDownload(it, request) }
    }

    /** the download queue is empty: the service stops until the next request */
    override fun clearDown() {
        Logger.d(this, "clearDown")
        // The helper and the provider are cleared before the service stops, and the reference is
        // dropped last so that the next request starts a new service.
        helper.clearDown()
        config.downloadProvider?.clearDown()
        serviceRef.get()?.let { service ->
            if (service is DownloadJobService) service.finishJob() else service.stopSelf()
        }
        serviceRef.clear()
    }

    /** events of the provider and of the metadata reach the helper first, which passes them here */
    override fun downloadEventReceived(event: AIMDownloadEvent) {
        listeners.forEach { it.downloadEventReceived(event) }
    }
}
