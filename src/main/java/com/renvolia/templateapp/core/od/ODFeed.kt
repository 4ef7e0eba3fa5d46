package com.renvolia.templateapp.core.od

import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import javax.xml.parsers.SAXParser
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.SAXException

class ODFeed(
    val station: Startup.Station,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    feedConfig: FeedConfig
) : Feed<List<ODItem>>(feedConfig) {

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<List<ODItem>>
    ): FeedResult<List<ODItem>> {
        // Filled in place by the content handler during parsing.
        val items: ArrayList<ODItem> = arrayListOf()

        // Create XML reader (namespace aware, as Android's default parser is: the handler matches
        // plain tags on localName)
        val spf: SAXParserFactory = SAXParserFactory.newInstance().also { it.isNamespaceAware = true }
        val sp: SAXParser = spf.newSAXParser()
        val xmlReader = sp.xmlReader

        // Don't resolve external entities
        try {
            // Both external entity kinds are switched off so the feed cannot pull in outside files
            // or URLs while parsing.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false)
            // If the parser rejects either feature, the exception is ignored and parsing continues
            // with its defaults.
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: SAXException) {
            // The parser doesn't support these features
        }

        // Create content handler
        val contentHandler = ContentHandler(items, feed, feature)
        // Parsing callbacks go to the handler, which builds the items as each RSS item completes.
        xmlReader.contentHandler = contentHandler

        // Data to parse
        val source = InputSource(providerResult.inputStream)

        // Parse data
        xmlReader.parse(source)

        // Get the feed items from the content handler
        handlerResult.data = contentHandler.getItems()

        // The same result object passed in is returned, now carrying the items in document order.
        return handlerResult
    }
}
