/*
 * Wraps a parsed feed item, with its feature and feed, as a playable service and classifies it
 * from the mime type of its high-quality IP stream. In newsType a gallery wins over any stream
 * type, and YouTube is checked before generic video because its mime type also contains "video".
 */
package com.renvolia.templateapp.core.news

import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.player.DefaultService
import com.renvolia.templateapp.core.startup.Startup
import app.feed.FeedItem

open class NewsItem(
    val item: FeedItem,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed
) : DefaultService() {

    var guid: String? = null
    var publishDate: String? = null
    var publishDateMs: Long = 0

    /**
     * Null unless the source is an IpSource with a high-quality stream, and then every mime-based
     * flag is false.
     */
    private val mimeType: String?
        get() = ((sourceForService as? DefaultService.IpSource)?.hqStream)?.mimeType

    private val isAudio: Boolean
        get() = mimeType?.contains("audio") ?: false

    private val isGallery: Boolean
        get() = item.group != null

    private val isVideo: Boolean
        get() = mimeType?.contains("video") ?: false

    private val isYouTubeVideo: Boolean
        get() = mimeType?.contains("video/youtube") ?: false

    /**
     * Returns the first group item whose mediaUrl matches; a null id or a missing group gives
     * null.
     */
    fun getMediaGroupItemForId(mediaGroupItemId: String?): MediaGroupItem? {
        if (mediaGroupItemId == null) return null
        item.group?.items?.forEach {
            if (it.mediaUrl == mediaGroupItemId) return it
        }
        return null
    }

    val newsType: NewsType get() {
        return when {
            isGallery -> NewsType.GALLERY
            isYouTubeVideo -> NewsType.YOUTUBE
            isVideo -> NewsType.VIDEO
            isAudio -> NewsType.AUDIO
            else -> NewsType.TEXT
        }
    }

    fun shouldOpenInExternalBrowser() : Boolean {
        return feature.openLinksInExternalBrowser
    }

    enum class NewsType { TEXT, AUDIO, VIDEO, YOUTUBE, GALLERY }
}
