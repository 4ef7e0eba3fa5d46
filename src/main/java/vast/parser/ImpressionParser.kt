/*
 * Builds one Impression from its element. The start tag gives the column and id, and text sets the
 * trimmed value. At the closing tag, an impression under an InLine route whose value is empty is
 * marked invalid, so encapsulatedValue returns null; the raw XML slice is stored either way.
 */
package vast.parser

import ad.vast.model.Impression
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class ImpressionParser : VastEventHandler {

    val impression: Impression = Impression()
    var startColumn: Int? = null
    var valid: Boolean = true

    override val encapsulatedValue: Impression?
        get() = if (valid) impression else null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                impression.impressionId = parser.getAttributeValue(null, ATTRIBUTE_IMPRESSION_ID)
            }
            TEXT_TAG_EVENT -> {
                // The last text event wins. Text made only of whitespace trims to an empty string
                // and so fails the InLine check.
                impression.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                if (parser.name == TAG_IMPRESSION) {
                    // An inline ad needs a non-empty impression URL
                    if (route.contains("InLine") && impression.value.isEmpty()) {
                        valid = false
                    }
                    impression.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_IMPRESSION = "Impression"
        const val ATTRIBUTE_IMPRESSION_ID = "id"
    }
}
