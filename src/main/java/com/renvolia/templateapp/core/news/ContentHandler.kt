/*
 * Receives each parsed RSS item, wraps it in a `NewsItem` with its source, ID, text, image,
 * duration and dates, and adds it to the front of a list the caller supplies. `getItems` reverses
 * that list so that items come out in the order they were parsed.
 */
package com.renvolia.templateapp.core.news

import app.feed.FeedItem
import app.util.time.toDate
import com.renvolia.framework.feed.rss.RssFeedParser
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.stripHtml
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup

class ContentHandler(
    private val items: ArrayList<NewsItem>,
    private val feature: Startup.Station.Feature,
    private val feed: Startup.Station.Feed
) : RssFeedParser() {

    fun getItems(): List<NewsItem> {
        // Items are added at index 0, so parsing A, B, C leaves [C, B, A], and this returns a new
        // list [A, B, C].
        return items.reversed()
    }

    override fun onNewRSSItemCreated(item: FeedItem) {
        val newsItem = NewsItem(item, feature, feed)// To add a new item/podcast
        // Both bearer lookups use the same arguments, so the stream and download URLs come from
        // identical calls.
        val streamUrl = TemplateAppCore.getODIPBearerFor(
            item.mediaUrl, item.mimeType, true
        )
        val downloadUrl = TemplateAppCore.getODIPBearerFor(
            item.mediaUrl, item.mimeType, true
        )
        newsItem.addSource(DefaultService.OfflineSource(streamUrl, downloadUrl))
        // ID
        var id = item.guid ?: item.link?.md5()
        // The ID falls back from guid, to the MD5 of the link, to the MD5 of the title joined with
        // the pubDate. A null part is written as the text "null" in that join.
        if (id == null) id = (item.title + item.pubDate).md5()
        newsItem.theId = id
        // Title
        newsItem.theTitle = item.title?.stripHtml()
        // Description
        newsItem.theDescription = item.description?.stripHtml()
        // Image
        newsItem.theImageUrl = item.imageUrl ?: item.thumbnailUrl ?: feed.thumbnailImageUrl
        // Duration
        newsItem.theDuration = item.duration?.let { it * 1000 }
        // Other Params
        newsItem.guid = item.guid
        newsItem.publishDate = item.pubDate
        // A missing or unparsable date gives 0, which keeps this field non-null.
        newsItem.publishDateMs = item.pubDate?.toDate()?.time ?: 0L
        items.add(0, newsItem)
    }
}
