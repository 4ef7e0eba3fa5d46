/*
 * Builds one ClickTracking from the XML events the VastParser hands this handler for a
 * click-tracking element. The start tag records the column and reads the id attribute, and text
 * sets the trimmed value. The matching end tag then stores xmlString from the recorded start
 * column to the current one, so the start event must arrive before the end event.
 */
package vast.parser

import ad.vast.model.ClickTracking
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

class ClickTrackingParser: VastEventHandler {

    companion object {
        const val TAG_CLICK_TRACKING = "ClickTracking"
        const val TAG_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"
        const val TAG_COMPANION_CLICK_TRACKING = "CompanionClickTracking"

        const val ATTRIBUTE_ID = "id"
    }

    /**
     * Null until a start tag has been handled, and read again when the end tag arrives.
     */
    private var startColumn: Int? = null
    private val clickTracking: ClickTracking = ClickTracking()

    override val encapsulatedValue: ClickTracking get() {
        return clickTracking
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                clickTracking.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
            }
            XmlEventType.TEXT_TAG_EVENT -> {
                clickTracking.value = parser.text.trim()
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    // One handler serves all three click-tracking tag names; end tags with any
                    // other name leave xmlString unset.
                    TAG_CLICK_TRACKING, TAG_NON_LINEAR_CLICK_TRACKING, TAG_COMPANION_CLICK_TRACKING -> {
                        clickTracking.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
