/*
 * Builds an ODItem for each RSS item the parser reports. Each ODItem gets an offline source whose
 * high and low quality streams are built from the same arguments, plus metadata taken from the
 * item, feed and feature. Items are inserted at the front of the list passed in, so getItems
 * reverses it to return them in parse order.
 */
package com.renvolia.templateapp.core.od

import com.renvolia.framework.feed.rss.RssFeedParser
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.stripHtml
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import app.util.time.toDate
import app.feed.FeedItem

class ContentHandler(
    private val items: ArrayList<ODItem>,
    private val feed: Startup.Station.Feed,
    private val feature: Startup.Station.Feature
) : RssFeedParser() {

    fun getItems(): List<ODItem> {
        return items.reversed()
    }

    override fun onNewRSSItemCreated(item: FeedItem) {
        ODItem(feed, feature).apply {
            // Only an IMA-sourced audio preroll advert is attached; any other source yields null.
            val odAudioPreRollAdvert = this@ContentHandler.feature.getAdvertByType(Startup.AdvertType.AUDIO_PREROLL)?.let {
                when (it.source) {
                    Startup.AdvertSource.IMA -> it
                    else -> null
                }
            }

            this.addSource(
                source = DefaultService.OfflineSource(
                    theHqStream = TemplateAppCore.getODIPBearerFor(
                        theMediaUrl = item.mediaUrl,
                        theMimeType = item.mimeType,
                        persistPlaybackPosition = true,
                        imaAdvert = odAudioPreRollAdvert
                    ),
                    theLqStream = TemplateAppCore.getODIPBearerFor(
                        theMediaUrl = item.mediaUrl,
                        theMimeType = item.mimeType,
                        persistPlaybackPosition = true,
                        imaAdvert = odAudioPreRollAdvert
                    )
                )
            )
            // The id falls back from guid to an md5 of the media URL, then to an md5 of title plus
            // pubDate, where a null part becomes "null" in the template.
            this.theId = item.guid ?: item.mediaUrl?.md5() ?: "${item.title}${item.pubDate}".md5()
            this.theTitle = item.title?.stripHtml()
            this.theDescription = item.description?.stripHtml()
            // The image falls back from the item image to its thumbnail, then to the feed
            // thumbnail, then to the feature default.
            this.theImageUrl = item.imageUrl
                ?: item.thumbnailUrl
                ?: this@ContentHandler.feed.thumbnailImageUrl
                ?: this@ContentHandler.feature.defaultImageUrl
            // Multiplies by 1000, so 90 becomes 90000; -1 when the item has no duration.
            this.theDuration = item.duration?.times(1000) ?: -1

            this.guid = item.guid
            this.publishDate = item.pubDate
            // 0 when pubDate is missing or toDate yields null.
            this.publishDateMs = item.pubDate?.toDate()?.time ?: 0
            this.feed = this@ContentHandler.feed
            this.rssItem = item

            // Prepending leaves the last parsed item at index 0 until getItems reverses the list.
            this@ContentHandler.items.add(0, this)
        }
    }
}
