/*
 * parse finds and checks the root element. parseElement then creates a handler by reflection and
 * feeds it pull events until that element's own end tag. Handlers recurse into parseElement or
 * parseStringElement for the children they consume. Each nested call stops on its own end tag, so
 * the outer loop resumes with the next event after that child. All handlers of one document share
 * this parser and xmlString, so a second parse on the same instance continues from where the first
 * stopped.
 */
package vast

import android.util.Xml
import com.obleno.core.xml.XmlEventType
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.parser.CreativeExtensionParser
import java.io.IOException
import java.io.StringReader

/**
 * Walks a VAST (or DAAST) document with a pull parser and hands each element to a
 * [VastEventHandler]: START_TAG_EVENT on the element's own start tag, NEXT_TAG_EVENT for every
 * start tag inside it that the handler has not consumed itself, TEXT_TAG_EVENT for text and
 * END_TAG_EVENT for every end tag up to and including the element's own.
 *
 * Line breaks are read as spaces, so the whole document stands on one line and a column number
 * is an offset into [xmlString]; handlers cut their raw XML out of it with
 * [VastEventHandler.obtainXmlString].
 *
 * @param isWrapper when true the InLine/Linear checks are relaxed and invalid payloads are kept.
 */
class VastParser @JvmOverloads constructor(xml: String, val isWrapper: Boolean = false) {

    /**
     * The document as parsed, on one line.
     */
    val xmlString: String = xml.replace('\r', ' ').replace('\n', ' ')

    /**
     * A document with neither ads nor errors is kept only when parsing a waterfall.
     */
    var isVastWaterfall: Boolean = false

    /**
     * Each CR and LF is replaced by exactly one space, so the length is unchanged. Positions this
     * parser reports therefore line up with xmlString.
     */
    val parser: XmlPullParser = Xml.newPullParser().apply {
        // With namespaces off, prefixed names come through whole. getAttributeValue must then be
        // called with a null namespace, as the handlers do.
        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        setInput(StringReader(xmlString))
    }

    /**
     * Parses the document from its root element [rootTag] with a handler of class [handlerClass].
     * A root element of another name, or a document that is not well formed, throws.
     */
    @Throws(XmlPullParserException::class, IOException::class, IllegalAccessException::class, InstantiationException::class)
    fun <T : VastEventHandler> parse(handlerClass: Class<T>, rootTag: String): T {
        // CreativeExtension values are read from the raw document before the walk
        CreativeExtensionParser().parseCreativeExtensionValues(xmlString)
        // next skips comments, processing instructions and the doctype, so this loop stops at the
        // first start tag. A document with no element throws.
        var eventType = parser.eventType
        while (eventType != XmlPullParser.START_TAG) {
            if (eventType == XmlPullParser.END_DOCUMENT) {
                throw XmlPullParserException("No root element <$rootTag> found", parser, null)
            }
            eventType = parser.next()
        }
        // The root name is compared exactly, case included; for example, rootTag "VAST" against
        // <vast> throws.
        if (parser.name != rootTag) {
            throw XmlPullParserException("Unexpected root element <${parser.name}>, expected <$rootTag>", parser, null)
        }
        // The root handler gets an empty route, so its own tag becomes the first route segment for
        // its children.
        return parseElement(handlerClass, "")
    }

    /**
     * Parses the element whose start tag the parser stands on with a new handler of class
     * [handlerClass], and returns that handler once the element's end tag has been handed to it.
     */
    @Throws(XmlPullParserException::class, IOException::class, IllegalAccessException::class, InstantiationException::class)
    fun <T : VastEventHandler> parseElement(handlerClass: Class<T>, route: String): T {
        // Handlers need a no-argument constructor. Making it accessible allows a private one, and
        // a class without one throws NoSuchMethodException.
        val handler = handlerClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // This is the nesting level of the element's start tag. The matching end tag reports the
        // same level, while nested end tags report more.
        val depth = parser.depth
        handler.onVastParserEvent(this, XmlEventType.START_TAG_EVENT, route)
        while (true) {
            when (parser.next()) {
                // A child the handler does not consume keeps flowing through this loop, so its
                // text and end tag reach the same handler. That is why handlers check parser.name
                // on END_TAG_EVENT. A child consumed through parseElement or parseStringElement is
                // already past its end tag when the handler returns.
                XmlPullParser.START_TAG -> handler.onVastParserEvent(this, XmlEventType.NEXT_TAG_EVENT, route)
                // Whitespace between tags is no text; isWhitespace is not kept up to date for CDATA.
                XmlPullParser.TEXT -> if (!parser.text.isNullOrBlank()) {
                    handler.onVastParserEvent(this, XmlEventType.TEXT_TAG_EVENT, route)
                }
                XmlPullParser.END_TAG -> {
                    handler.onVastParserEvent(this, XmlEventType.END_TAG_EVENT, route)
                    // The handler sees its own end tag before this returns, so it can finish its
                    // model there, for example by setting xmlString or a validity flag.
                    if (parser.depth == depth) return handler
                }
                // A truncated document throws here instead of returning a half-built handler.
                XmlPullParser.END_DOCUMENT ->
                    throw XmlPullParserException("Unexpected end of document inside <${handlerClass.simpleName}>", parser, null)
            }
        }
    }

    /**
     * Reads the text of the element whose start tag the parser stands on, up to its end tag.
     * Text of nested elements is joined in. Returns the trimmed text, or null when it is empty.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseStringElement(): String? {
        // Example: <AdContext> a <b>c</b> </AdContext> collects " a ", "c" and " ", which trims to
        // "a c". <AdContext/> gives null.
        val depth = parser.depth
        val text = StringBuilder()
        while (true) {
            when (parser.next()) {
                XmlPullParser.TEXT -> text.append(parser.text)
                // Only the element's own end tag ends the loop; nested end tags are passed over.
                XmlPullParser.END_TAG -> if (parser.depth == depth) break
                XmlPullParser.END_DOCUMENT ->
                    throw XmlPullParserException("Unexpected end of document in a text element", parser, null)
            }
        }
        return text.toString().trim().ifEmpty { null }
    }

    /**
     * Example: a null or empty route with "VAST" gives "VAST", and "VAST" with "Ad" gives
     * "VAST/Ad".
     */
    companion object {
        /**
         * The route is the path of tags from the root to the current handler, joined by "/",
         * e.g. "VAST/Ad/InLine". Handlers look into it to tell InLine from Wrapper children.
         */
        @JvmStatic
        fun addTagToRoute(route: String?, tag: String): String =
            if (route.isNullOrEmpty()) tag else "$route/$tag"
    }
}
