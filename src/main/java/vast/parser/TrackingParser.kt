/*
 * Fills one Tracking over the events of a single element. The start tag gives event, offset and
 * the start column, the text gives the URL, and its own end tag gives the raw XML slice.
 */
package vast.parser

import com.ad.core.adFetcher.model.Tracking
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

/**
 * Handles one Tracking element of a Linear, NonLinearAds or Companion into a Tracking with its
 * event, offset and URL. A Tracking without a URL is dropped.
 */
class TrackingParser : VastEventHandler {
    val tracking: Tracking = Tracking()
    override val encapsulatedValue: Tracking?
        get() = if (tracking.value.isNotEmpty()) tracking else null

    /**
     * Column reported after the start tag. It is used with the end tag's column to cut this
     * element out of xmlString.
     */
    var startColumn: Int? = null
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing attribute gives a null event.
                tracking.event = parser.getAttributeValue(null, ATTRIBUTE_EVENT)
                // Only progress events carry an offset.
                tracking.offset = parser.getAttributeValue(null, ATTRIBUTE_OFFSET)
            }
            TEXT_TAG_EVENT -> {
                // Each text event replaces the URL, trimmed. Text split by a child element keeps
                // only its last part.
                tracking.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                // The name is checked because end tags of unconsumed nested elements arrive here
                // too.
                if (parser.name == TAG_TRACKING_EVENT) {
                    tracking.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_TRACKING_EVENT = "Tracking"
        const val ATTRIBUTE_EVENT = "event"
        const val ATTRIBUTE_OFFSET = "offset"
    }
}
