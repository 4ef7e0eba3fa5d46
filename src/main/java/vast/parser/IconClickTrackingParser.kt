/*
 * Turns one IconClickTracking element into an IconClickTracking that holds its id, its trimmed
 * text and the raw XML slice. Events arrive as start, text and end, and each fills its own part.
 * encapsulatedValue is never null.
 */
package vast.parser

import ad.vast.model.IconClickTracking
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

internal class IconClickTrackingParser : VastEventHandler {
    companion object {
        const val TAG_ICON_CLICK_TRACKING = "IconClickTracking"
        const val ATTRIBUTE_ID = "id"
    }

    private var startColumn: Int? = null
    private val iconClickTracking = IconClickTracking()

    override val encapsulatedValue: IconClickTracking
        get() = iconClickTracking

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing id attribute becomes an empty string instead of null.
                iconClickTracking.id = parser.getAttributeValue(null, ATTRIBUTE_ID) ?: ""
            }

            TEXT_TAG_EVENT -> {
                // Trimming removes surrounding whitespace and line breaks, so "  abc \n" is stored
                // as "abc".
                iconClickTracking.value = parser.text.trim()
            }

            END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_ICON_CLICK_TRACKING -> {
                        // The slice runs from the column saved at the start tag to the column at
                        // this end tag.
                        iconClickTracking.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }
}
