/*
 * Fills one ClickThrough from the events of its element. The start tag gives the column and id,
 * text events set the trimmed value, and the closing ClickThrough tag stores the raw XML slice.
 * The object is always returned, with no validity check.
 */
package vast.parser

import ad.vast.model.ClickThrough
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class ClickThroughParser : VastEventHandler {
    val clickThrough: ClickThrough = ClickThrough()
    /**
     * Stays null until a start tag is seen. It is then used as the slice start when the element
     * closes.
     */
    var startColumn: Int? = null
    override val encapsulatedValue: ClickThrough
        get() = clickThrough

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                clickThrough.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
            }
            TEXT_TAG_EVENT -> {
                // The last text event wins; whitespace-only text trims to an empty string.
                clickThrough.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                // Other end tags are ignored, so xmlString is set only when this element closes.
                if (parser.name == TAG_CLICK_THROUGH) {
                    clickThrough.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_CLICK_THROUGH = "ClickThrough"
        const val ATTRIBUTE_ID = "id"
    }
}
