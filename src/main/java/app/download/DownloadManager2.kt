package app.download

import android.app.Activity
import androidx.lifecycle.Observer
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import player.core.MediaService

/**
 * responsible for managing the life cycle of downloaded media.
 */
interface DownloadManager2 {

    /** available metadata */
    val metadata: Map<String, AIMDownloadMetaDataType>

    /** add a download listener */
    fun addDownloadListener(listener: DownloadEventListener)
    /** remove a download listener */
    fun removeDownloadListener(listener: DownloadEventListener)

    /** observe for changes in the metadata */
    fun observeMetadata(metadata: Observer<Map<String, AIMDownloadMetaDataType>>)
    /** stop observing for changes in the metadata */
    fun stopObservingMetadata(metadata: Observer<Map<String, AIMDownloadMetaDataType>>)

    /** trigger next download in the download queue */
    fun startDownload()

    /** start a download, where [activity] is used so that we can ask for
     * permission from the user if required. */
    fun startDownload(request: DownloadRequest2, activity: Activity)

    /** cancel a download */
    fun cancel(request: DownloadRequest2)

    /** cancel a download by [id] */
    fun cancel(id: Int)

    /** cancel all downloads */
    fun cancelAll()

    /** the current download progression, or null if no active download exists for [content] */
    fun getProgress(content: Downloadable): Float?

    /** true if this [content] is requested for download, false otherwise */
    fun isRequested(content: Downloadable): Boolean

    /** the current [DownloadRequest2] of this [Downloadable] */
    fun getRequestForContent(content: Downloadable): DownloadRequest2

    /** add [metadata] to the manager */
    fun addToMetadata(metadata: List<Downloadable>)

    /**
     * this method is called to allow [downloadable] to match up other data
     */
    fun applyContentUriAndThumbnail(downloadable: Downloadable)

    /** get metadata for [content] */
    fun getMetadataFor(content: Downloadable): AIMDownloadMetaDataType

    /** get unique ID for the metadata of [content] */
    fun getMetadataIdFor(content: Downloadable): String

    /** true if the metadata IDs of [serviceOne] and [serviceTwo] match, false otherwise */
    fun metadataIdsMatch(serviceOne: MediaService, serviceTwo: MediaService): Boolean

    /** the disk space used by [content], in bytes */
    fun getDiskSpaceUsedInBytes(content: Downloadable): Long

    /** the total disk space used, in bytes */
    fun getTotalDiskSpaceUsedInBytes(): Long

    /** true if [content] has been downloaded, false otherwise */
    fun isContentDownloaded(content: Downloadable): Boolean

    /** delete download [request] */
    fun deleteDownload(request: DownloadRequest2)

    /** clear down */
    fun clearDown()
}
