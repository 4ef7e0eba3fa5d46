/*
 * Turns a downloaded YouTube feed into the list of its items. The framework hands the stream to
 * onParseData, where a namespace-aware SAX parser reads it. The parser subclass reports each
 * finished entry, which is wrapped with this feed and feature and appended in document order.
 */
package com.renvolia.templateapp.core.youtube

import app.resources2.YouTubeFeedItem
import app.resources2.YouTubeFeedParser
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import org.xml.sax.InputSource
import javax.xml.parsers.SAXParserFactory

/**
 * One YouTube feed of a station's feature: the feed's entries become [YouTubeItem]s of that feed
 * and feature, in feed order.
 */
class YouTubeFeed(
    val station: Startup.Station,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    feedConfig: FeedConfig
) : Feed<List<YouTubeItem>>(feedConfig) {

    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<List<YouTubeItem>>): FeedResult<List<YouTubeItem>> {
        val items = arrayListOf<YouTubeItem>()
        // Each entry is wrapped as soon as the parser completes it, so the list follows the order
        // in which entries close in the XML; a feed with no entries yields an empty list, not
        // null.
        val handler = object : YouTubeFeedParser() {
            override fun onNewYouTubeItemCreated(item: YouTubeFeedItem) {
                items.add(YouTubeItem(item, feed, feature))
            }
        }
        SAXParserFactory.newInstance().also { it.isNamespaceAware = true }.newSAXParser().xmlReader.also {
            // Feed content is remote; do not resolve external entities
            it.setFeature("http://xml.org/sax/features/external-general-entities", false)
            it.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            it.contentHandler = handler
        }.parse(InputSource(providerResult.inputStream))
        // The framework's own result object is filled and returned; an exception from parse leaves
        // it unfilled and propagates out of this method.
        handlerResult.data = items
        return handlerResult
    }
}
