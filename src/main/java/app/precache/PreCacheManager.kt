package app.precache

import app.analytics2.defaultAnalyticsParams
import android.net.Uri
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.DefaultLogger
import app.sdk.core.AppContextHolder as AdSdk

object PreCacheManager {
    private var downloadManager: DownloadManager? = null
    private val downloadStartedMap = mutableMapOf<String, Boolean>()
    private val downloadDirectory: File =
        File(AdSdk.applicationContext!!.filesDir, "obleno_downloads")
    private val cache: Cache
    private var readBuffer = ByteArray(1024)
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    internal val listeners = mutableMapOf<String, CopyOnWriteArrayList<WeakReference<DownloadListener>>>()
    internal val globalListenerList = CopyOnWriteArrayList<WeakReference<DownloadListener>>()

    private var downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {

            val assetUri = download.request.uri.toString()
            when (download.state) {
                // Marks the URI as queued but not yet started, so the first DOWNLOADING update
                // below fires onDownloadStarted exactly once. A download resumed from the index
                // without passing through QUEUED has no entry here and never reports a start.
                Download.STATE_QUEUED -> {
                    DefaultLogger.d(
                        "STATE",
                        "QUEUING ---> uri:$assetUri, percentDownloaded: ${download.getPercentDownloaded()}"
                    )
                    downloadStartedMap[assetUri] = false
                }

                Download.STATE_COMPLETED -> {
                    DefaultLogger.d(
                        "STATE",
                        "COMPLETED ---> uri:$assetUri, percentDownloaded: ${download.getPercentDownloaded()}"
                    )
                    // Dropping the entry lets a later re-queue of the same URI report a fresh
                    // start.
                    downloadStartedMap.remove(assetUri)
                    // Listeners are weak references. Ones already garbage-collected return null
                    // from get() and are skipped, not removed.
                    listeners[assetUri]?.forEach {
                        it.get()?.onDownloadCompleted(assetUri)
                    }
                    globalListenerList.forEach {
                        it.get()?.onDownloadCompleted(assetUri)
                    }
                    logAssetReady(assetUri)

                }

                Download.STATE_DOWNLOADING -> {
                    DefaultLogger.d(
                        "STATE",
                        "DOWNLOADING ---> uri:$assetUri, percentDownloaded: ${download.getPercentDownloaded()}"
                    )
                    // Only a false value triggers the start callbacks. Null (never queued) and
                    // true (already reported) are both skipped, so repeated progress updates stay
                    // silent.
                    if (downloadStartedMap[assetUri] == false) {
                        downloadStartedMap[assetUri] = true

                        listeners[assetUri]?.forEach {
                            it.get()?.onDownloadStarted(assetUri)
                        }
                        globalListenerList.forEach {
                            it.get()?.onDownloadStarted(assetUri)
                        }
                        logDownloadStart(assetUri)
                    }

                }

                Download.STATE_FAILED -> {
                    // The stop reason is wrapped in an Error only to carry a message. Per-URI
                    // listeners are kept after a failure, so a retry of the same URI still
                    // notifies them.
                    listeners[assetUri]?.forEach {
                        it.get()?.onDownloadFailed(assetUri, Error("Stop Reason: ${download.stopReason}"))
                    }
                    globalListenerList.forEach {
                        it.get()?.onDownloadFailed(assetUri, Error("Stop Reason: ${download.stopReason}"))
                    }
                    logDownloadError(assetUri)
                }

            }
        }

        override fun onDownloadRemoved(
            downloadManager: DownloadManager,
            download: Download
        ) {
            val assetUri = download.request.uri.toString()
            // Per-URI listeners live only as long as the download entry. Once it is removed, later
            // events for that URI reach only global listeners.
            listeners.remove(assetUri)
        }
    }

    init {
        val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(AdSdk.applicationContext!!)
        // The cache must exist before initialize runs, because the downloader's data source writes
        // into it. The evictor caps it at 30 × 1024 × 1024 = 31,457,280 bytes, evicting old
        // content past that.
        cache = SimpleCache(
            downloadDirectory,
            LeastRecentlyUsedCacheEvictor(30L * 1024 * 1024),
            databaseProvider
        )

        initialize(databaseProvider)
    }

    private fun requestDownload(assetUri: String) {

        // The request id is the URI string itself, so cancelDownload can pass an asset URI
        // straight to removeDownload. Adding the same URI twice reuses that id, so the manager
        // treats it as the same download, not a second one.
        val downloadRequest = DownloadRequest.Builder(assetUri, Uri.parse(assetUri))
            .setData(readBuffer)
            .build()
        downloadManager?.addDownload(downloadRequest)
    }

    private fun addListener2(
        assetUri: String,
        listener: DownloadListener
    ) {
        if (listeners[assetUri] == null) {
            listeners[assetUri] = CopyOnWriteArrayList()
        }
        listeners[assetUri]?.add(WeakReference(listener))
    }

    /**
     * Builds a fresh DownloadManager over the same cache and download directory. Every listener is
     * dropped first, so callers must register again.
     */
    internal fun reinit() {
        cleanup()
        val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(AdSdk.applicationContext!!)
        initialize(databaseProvider)
    }

    private fun initialize(databaseProvider: DatabaseProvider) {
        val userAgentJ = Util.getUserAgent(AdSdk.applicationContext!!, "OblenoSDK-PreCache")

        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgentJ)
        val upstreamDataSourceFactory =
            DefaultDataSourceFactory(AdSdk.applicationContext!!, httpDataSourceFactory)
        val downloadActionFactory = DefaultDownloadIndex(databaseProvider)
        // Migrates legacy action files from the download directory into the index. Plain "actions"
        // become pending downloads, while "tracked_actions" are imported as already completed.
        upgradeActionFile(
            "actions",
            downloadActionFactory,
            false
        )
        upgradeActionFile(
            "tracked_actions",
            downloadActionFactory,
            true
        )
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)


        // The downloader shares the single-thread executor, so cache writes for downloads run one
        // after another.
        downloadManager =
            DownloadManager(
                AdSdk.applicationContext!!,
                downloadActionFactory,
                DefaultDownloaderFactory(
                    cacheDataSourceFactory,
                    executor
                )
            ).apply {
                addListener(downloadListener)
                // Only one asset downloads at a time, and any paused state left in the index is
                // undone so queued assets proceed.
                maxParallelDownloads = 1
                if (this.downloadsPaused) {
                    this.resumeDownloads()
                }
            }

    }


    private fun logAssetReady(assetUrl: String) {
        val analyticParams = mutableMapOf<String, Any>().also {
            it.putAll(defaultAnalyticsParams())
            it["assetUrl"] = assetUrl
        }
        // A MIME lookup failure only drops the mimeType field. The event is still logged.
        try {
            val mimeType = Utils.getMimeType(AdSdk.applicationContext!!, Uri.parse(assetUrl))
            if (mimeType != null) {
                analyticParams["mimeType"] = mimeType
            }
        } catch (e: Exception) {
            //do nothing
        }

        val event = AnalyticsEvent(
            "ad-asset-ready",
            "PRE-CACHE",
            AnalyticsCollector.Level.INFO, analyticParams
        )
        AdSdk.analytics?.log(event)
    }

    private fun logDownloadStart(assetUrl: String) {
        val analyticParams = mutableMapOf<String, Any>().also {
            it.putAll(defaultAnalyticsParams())
            it["assetUrl"] = assetUrl
        }
        try {
            val mimeType = Utils.getMimeType(AdSdk.applicationContext!!, Uri.parse(assetUrl))
            if (mimeType != null) {
                analyticParams["mimeType"] = mimeType
            }
        } catch (e: Exception) {
            //do nothing
        }

        val event = AnalyticsEvent(
            "ad-asset-start-download",
            "PRE-CACHE",
            AnalyticsCollector.Level.INFO, analyticParams
        )
        AdSdk.analytics?.log(event)
    }

    private fun logDownloadError(assetUrl: String) {
        val analyticParams = mutableMapOf<String, Any>().also {
            it.putAll(defaultAnalyticsParams())
            it["assetUrl"] = assetUrl
            it["error"] = SDKError.SDKErrorCode.PRE_CACHE_DOWNLOAD_FAILED.rawValue.toString()
        }
        try {
            val mimeType = Utils.getMimeType(AdSdk.applicationContext!!, Uri.parse(assetUrl))
            if (mimeType != null) {
                analyticParams["mimeType"] = mimeType
            }
        } catch (e: Exception) {
            //do nothing
        }

        val event = AnalyticsEvent(
            "ad-asset-download-error",
            "PRE-CACHE",
            AnalyticsCollector.Level.ERROR, analyticParams
        )
        AdSdk.analytics?.log(event)
    }

    private fun removeClearedListeners() {
        // Removing during forEach is allowed because CopyOnWriteArrayList iterates over a
        // snapshot.
        globalListenerList.forEach {
            if (it.get() == null) {
                globalListenerList.remove(it)
            }
        }
    }

    private fun upgradeActionFile(
        fileName: String,
        downloadActionFactory: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean
    ) {
        // A failed upgrade is logged and swallowed, so initialization continues with whatever the
        // index already holds.
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(downloadDirectory, fileName),
                null,
                downloadActionFactory,
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Log.e(
                "CacheManager",
                "Failed to upgrade action file: $fileName",
                e
            )
        }
    }


    /**
     * Add an asset to the pre-cache. The asset will be downloaded in the background and stored in the pre-cache.
     * @param assetUri The URI of the asset to add to the pre-cache.
     * @param listener The listener for the download. The listener will be notified of download events. The listener is stored as a weak reference.
     */
    fun addAssetToCache(
        assetUri: String,
        listener: DownloadListener? = null
    ) {
        listener?.run {
            addListener2(assetUri, this)
        }
        requestDownload(assetUri)
    }

    /**
     * Remove an asset from the pre-cache.
     * @param assetUri The URI of the asset to remove from the pre-cache.
     */
    fun removeAssetFromCache(assetUri: String) {
        // Content is keyed by the URI string, since requests set no custom cache key. Listeners
        // are cleared, but the list for the URI stays in the map.
        cache.removeResource(assetUri)
        listeners[assetUri]?.clear()
    }

    /**
     * Add a global listener for all download events. The listener is stored as a weak reference.
     *
     * @param listener The listener for download events.
     */
    fun addGlobalListener(listener: DownloadListener) {
        removeClearedListeners()
        // Deduplicates by equals on the referent, so registering the same listener twice keeps one
        // entry.
        if (!globalListenerList.any { it.get() == listener }) {
            globalListenerList.add(WeakReference(listener))
        }
    }

    /**
     * Remove a global listener for all download events.
     *
     * @param listener The listener for download events.
     */
    fun removeGlobalListener(listener: DownloadListener) {
        removeClearedListeners()
        // Every reference equal to the listener is removed, not just the first one.
        globalListenerList.forEach {
            if (it.get() == listener) {
                globalListenerList.remove(it)
            }
        }
    }

    fun removeListener(assertUri: String, listener: DownloadListener) {
        listeners[assertUri]?.let {
            with(it.iterator()) {
                while (hasNext()) {
                    // Iterators of a CopyOnWriteArrayList do not support remove(), so remove from the list itself
                    val reference = next()
                    if (reference.get() == listener) {
                        it.remove(reference)
                    }
                }
            }
        }
    }

    /**
     * Get a [CacheDataSource.Factory] that can be used to play back cached assets.
     * @param upstreamFactory The upstream DataSource.Factory to use for non-cached assets.
     * @return A [CacheDataSource.Factory] that can be used to play back cached assets.
     */
    fun getCacheDataSourceFactory(upstreamFactory: DataSource.Factory): DataSource.Factory =
        CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCache(cache)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
            .setEventListener(null)

    /**
     * Cancel all downloads.
     */
    fun cancelAllDownloads() {
        downloadManager?.currentDownloads?.forEach {
            val downloadID = it.request.id
            // The request id equals the URI (see requestDownload), so the id can be passed as an
            // asset URI.
            cancelDownload(downloadID)
        }
    }

    /**
     * Cancel a download. If the download is in progress, it will be canceled and removed from the pre-cache.
     * If it's already completed, [cancelDownload] won't remove it.
     * To remove a completed download it's necessary to invoke [removeAssetFromCache]
     *
     * @param assetUri The URI of the asset to cancel the download for.
     */
    fun cancelDownload(assetUri: String) {
        downloadManager?.currentDownloads?.forEach {
            // Only downloads reported under 100 percent are removed. An unknown percentage is
            // negative, so it also counts as incomplete.
            if (it.request.uri.toString() == assetUri && it.getPercentDownloaded() < 100.0F) {
                downloadManager?.removeDownload(assetUri)
            }
        }
    }

    fun cleanup() {
        listeners.clear()
        // The old manager is released and detached, so later calls become no-ops until reinit.
        downloadManager?.release()
        downloadManager = null
        downloadStartedMap.clear()
        globalListenerList.clear()
    }

    interface DownloadListener {
        /**
         * Called when a download starts.
         * @param assetUri The URI of the asset that started downloading.
         */
        fun onDownloadStarted(assetUri: String)

        /**
         * Called when a download is completed.
         * @param assetUri The URI of the asset that finished downloading.
         *
         */
        fun onDownloadCompleted(assetUri: String)

        /**
         * Called when a download fails.
         * @param assetUri The URI of the asset that failed to download.
         * @param error The error that caused the download to fail.
         */
        fun onDownloadFailed(assetUri: String, error: Error)

    }

}
