package com.renvolia.templateapp.core.news

import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import org.xml.sax.InputSource
import javax.xml.parsers.SAXParserFactory

class NewsFeed(
    val station: Startup.Station,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    feedConfig: FeedConfig
) : Feed<List<NewsItem>>(feedConfig) {

    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<List<NewsItem>>): FeedResult<List<NewsItem>> {
        val newsItems = arrayListOf<NewsItem>()
        val handler = ContentHandler(newsItems, feature, feed)
        // Builds a new parser for each parse, with the items list owned by this call. Namespace
        // aware, as Android's default parser is: the handler matches plain tags on localName.
        SAXParserFactory.newInstance().also { it.isNamespaceAware = true }.newSAXParser().xmlReader.also {
            // Feed content is remote; do not resolve external entities
            it.setFeature("http://xml.org/sax/features/external-general-entities", false)
            it.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            it.contentHandler = handler
        }.parse(InputSource(providerResult.inputStream))
        // Parsed items replace the handler result data; an empty feed gives an empty list.
        handlerResult.data = handler.getItems()
        return handlerResult
    }
}
