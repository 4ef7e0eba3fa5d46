/*
 * Models one on-demand feed entry as a playable DefaultService that can also be downloaded. Stream
 * URLs, the mime type and the offline file all live on the service's OfflineSource. When
 * sourceForService is not an OfflineSource, the file getters return null or an empty string and
 * setDownloadFileUri does nothing. getContentSpecificExtras flattens the same data into a
 * serializable map. ODStream works out its URL again, with dynamic parameters, on every read.
 */
package com.renvolia.templateapp.core.od

import android.net.Uri
import com.renvolia.framework.player.DefaultService
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import app.download.Downloadable
import logging.Logger
import app.feed.FeedItem
import com.renvolia.framework.player.DefaultService.OfflineSource as ODSource
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL

open class ODItem(
    feed: Startup.Station.Feed,
    feature: Startup.Station.Feature
) : DefaultService(), Downloadable {

    /**
     * The as? cast yields null for any other source type, and every caller below turns that null
     * into null, an empty string, an empty map or a no-op.
     */
    private fun getIPSourceForService(): ODSource? = sourceForService as? ODSource

    //Used for sorting by date
    var publishDateMs = 0L

    var guid: String? = null

    var feature = feature

    var feed = feed

    var rssItem: FeedItem? = null
    var publishDate: String? = null
    var downloadThumbnailUri: Uri? = null

    /**
     * The map stays empty unless the source is an OfflineSource, and any key whose value is null
     * is left out.
     */
    override fun getContentSpecificExtras() = hashMapOf<String, Serializable?>().apply {
        getIPSourceForService()?.let { odSource ->
            odSource.hqStream?.mimeType?.let { mimeType -> put("mimeType", mimeType) }
            odSource.hqStream?.mediaUrl?.let { url -> put("hq_stream_url", url) }
            odSource.lqStream?.mediaUrl?.let { url -> put("lq_stream_url", url) }
            guid?.let { put("guid", it) }
            theImageUrl?.let { put("image_url", it) }
            theDuration?.let { put("duration", it) }
            publishDate?.let { put(EXTRA_PUB_DATE, it) }
        }
    }

    companion object {
        const val EXTRA_PUB_DATE = "pub_date"
    }

    //##############################################################################
    //region Downloadable
    //##############################################################################

    override fun getDownloadTitle() = theTitle ?: ""

    override fun getDownloadDescription() = theDescription ?: ""

    override fun getDownloadImageUri() = downloadThumbnailUri

    override fun setDownloadImageUri(uri: Uri?) {
        downloadThumbnailUri = uri
    }

    override fun getDownloadImageUrl() = theImageUrl ?: ""

    override fun getDownloadFileUri() = getIPSourceForService()?.offlineStream?.mediaUri

    /**
     * A null uri clears offlineStream. A non-null uri becomes a FileStream that carries the hq
     * stream's mime type.
     */
    override fun setDownloadFileUri(uri: Uri?) {
        val fileStream = uri?.let {
            DefaultService.OfflineSource.FileStream(
                it,
                getIPSourceForService()?.hqStream?.mimeType
            )
        }
        getIPSourceForService()?.offlineStream = fileStream
    }

    /**
     * Downloads fetch the hq stream URL, which passes through ODStream's dynamic parameters when
     * hqStream is an ODStream.
     */
    override fun getDownloadFileUrl() = getIPSourceForService()?.hqStream?.mediaUrl ?: ""

    //endregion
    //##############################################################################

    class ODStream(
        theMediaUrl: String? = null,
        theMimeType: String? = null,
        persistPlaybackPosition: Boolean = true
    ) :
        DefaultService.OfflineSource.OfflineMediaStream(theMediaUrl, theMimeType, persistPlaybackPosition) {
        /**
         * Worked out again on each access. A value that URL rejects as malformed is logged and
         * returned unchanged.
         */
        override val mediaUrl: String? get() {
            return try {
                URL(theMediaUrl).applyDynamicParameters()
            } catch (ex: MalformedURLException) {
                Logger.w(this, ex, "Could not apply dynamic url parameters")
                theMediaUrl
            }
        }
    }
}
