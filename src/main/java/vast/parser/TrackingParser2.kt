/*
 * Fills one TrackingVerification from a Tracking element. The start tag gives the column and the
 * event attribute, text sets the trimmed value, and the closing Tracking tag stores the raw XML
 * slice. The object is always returned, with no validity check.
 */
package vast.parser

import ad.vast.model.TrackingVerification
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class TrackingParser2 : VastEventHandler {
    val tracking: TrackingVerification = TrackingVerification()
    override val encapsulatedValue: TrackingVerification
        get() = tracking

    var startColumn: Int? = null
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // event is null when the attribute is missing, and this overwrites any earlier
                // value.
                tracking.event = parser.getAttributeValue(null, ATTRIBUTE_EVENT)
            }
            TEXT_TAG_EVENT -> {
                // The last text event wins; whitespace-only text becomes an empty string.
                tracking.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                // The tag is compared against "Tracking". Other end tags are ignored, so xmlString
                // is set only when this element closes.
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
    }
}
