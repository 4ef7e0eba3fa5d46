/*
 * Sets the contract between the pull-parse loop and the builders of single elements, and adds a
 * helper that cuts an element's raw XML out of the one-line document. Handlers record the parser
 * column at their own start tag and call obtainXmlString at their own end tag.
 */
package vast

import com.obleno.core.xml.XmlEventType
import org.xmlpull.v1.XmlPullParser
import vast.parser.ParserUtils

/**
 * One handler is made per element by [VastParser.parseElement]; it builds its model from the
 * events of that element and gives it out as [encapsulatedValue], or null when the element is
 * dropped.
 */
interface VastEventHandler {
    val encapsulatedValue: Any?

    fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String)

    /**
     * The parser to read the current event from.
     */
    fun obtainParser(vastParserEvent: XmlEventType?, route: String?, vastParser: VastParser?): XmlPullParser =
        ParserUtils.obtainParser(vastParserEvent, "vastParserEvent", route, "route", vastParser)

    companion object {
        /**
         * Cuts the raw XML of one element out of the one-line document [xml]: from the start of
         * the start tag that ends before column [startLine] to the end of the end tag that ends
         * before column [endLine]. Null when a column is unknown or out of range.
         */
        @JvmStatic
        fun obtainXmlString(xml: String?, startLine: Int?, endLine: Int?): String? {
            if (xml == null || startLine == null || endLine == null) return null
            // Example: for "<a><b>x</b></a>" with startLine 7 and endLine 11, the '>' at index 5
            // and the '<' at index 3 begin the cut. The '>' at index 10 ends it, giving
            // "<b>x</b>".
            val startTagEnd = xml.lastIndexOf('>', (startLine - 1).coerceAtMost(xml.length - 1))
            val start = if (startTagEnd < 0) -1 else xml.lastIndexOf('<', startTagEnd)
            val endTagEnd = xml.lastIndexOf('>', (endLine - 1).coerceAtMost(xml.length - 1))
            // A start column of 0 or less, an empty document, or an end found before the start all
            // return null here. Columns past the end are clamped to the last index.
            if (start < 0 || endTagEnd < start) return null
            return xml.substring(start, endTagEnd + 1)
        }
    }
}
