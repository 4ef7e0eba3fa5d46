/*
 * Keeps a live list of on-demand items, rebuilt from the download manager's metadata map with one
 * item per download entry. init registers this object as a download listener and metadata
 * observer, then builds from any metadata already present. clearDown removes both registrations.
 * Each rebuild replaces the whole list in downloadedItems, which consumers watch through
 * observeDownloadedItems.
 */
package downloads

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.time.toDate
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.DefaultService
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import app.download.DownloadEventListener

object DownloadsRepository : DownloadEventListener {

    val downloadedItems: MutableLiveData<List<ODItem>> =
        MutableLiveData()

    /**
     * Held in a field so that clearDown removes the same observer instance that init added.
     */
    private val metadataObserver = Observer<Map<String, AIMDownloadMetaDataType>> { metadataMap ->
        buildItems(metadataMap)
    }

    private fun buildItems(map: Map<String, AIMDownloadMetaDataType>) {
        // Setting value must happen on the main thread, so metadata callbacks and init must run
        // there. Each map value becomes one item, and the previous list is discarded.
        downloadedItems.value = map.values.toList().map { d ->

            val downloadItem =
                DownloadItem(
                    d.downloadFileUrl,
                    Startup.downloadsFeature
                )

            val ipSource = DefaultService.OfflineSource()
            downloadItem.addSource(ipSource)

            val imgUri = d.thumbnailUri?.let { Uri.parse(it) }

            // Each extra, when present, must hold the type it is cast to or the cast throws; for
            // example, a duration stored as an Int fails the Long cast. publishDateMs falls back
            // to 0 when pub_date is missing or toDate returns null.
            downloadItem.apply {
                theTitle = d.title
                theDescription = d.description
                theImageUrl = d.extras?.get("image_url") as String?
                downloadThumbnailUri = imgUri
                theDuration = d.extras?.get("duration") as Long?
                guid = d.extras?.get("guid") as String?
                publishDate = d.extras?.get("pub_date") as String?

                publishDateMs = publishDate?.toDate()?.time ?: 0L
            }

            // The same MIME type is used for the local file stream and for both remote streams.
            val mimeType = d.extras?.get("mimeType") as String?


            d.uriForContent?.let { u ->
                ipSource.theOfflineStream = DefaultService.OfflineSource.FileStream().apply {
                    theFileUri = Uri.parse(u)
                    theMimeType = mimeType
                }
            }
            // A remote stream is attached only when its URL extra exists, and that extra must be a
            // String.
            d.extras?.get("hq_stream_url")?.let { u ->
                ipSource.hqStream =
                    TemplateAppCore.getODIPBearerFor(
                        u as String,
                        mimeType,
                        true
                    )
            }
            d.extras?.get("lq_stream_url")?.let { u ->
                ipSource.lqStream =
                    TemplateAppCore.getODIPBearerFor(
                        u as String,
                        mimeType,
                        true
                    )
            }

            downloadItem
        }
    }

    /**
     * Only the all-requests-processed event is acted on, and the toast is shown only when an app
     * context is available.
     */
    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        if (evt.event == AIMDownloadEvent.DownloadEventType.ALL_REQUESTS_PROCESSED)
            App.instance?.context?.let { Toast.makeText(it, LanguagesFeedRepo.strings.all_downloads_complete, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Both registrations happen before the current metadata is read, so an update that arrives
     * between the read and the registration is not missed.
     */
    fun init() {
        DownloadManager.apply {
            addDownloadListener(this@DownloadsRepository)
            observeMetadata(metadataObserver)
            metadata?.let { m: Map<String, AIMDownloadMetaDataType> -> buildItems(m) } // build from any metadata already available
        }
    }

    /**
     * observeForever ignores lifecycles, so every observer added here must be removed with
     * stopObservingDownloadedItems.
     */
    fun observeDownloadedItems(observer: Observer<List<ODItem>>) =
        downloadedItems.observeForever(observer)

    fun stopObservingDownloadedItems(observer: Observer<List<ODItem>>) =
        downloadedItems.removeObserver(observer)

    fun clearDown() {
        DownloadManager.apply {
            removeDownloadListener(this@DownloadsRepository)
            stopObservingMetadata(metadataObserver)
        }
    }
}
