/*
 * Fills one Advertiser from the events of its element. The start tag gives the column and the id
 * attribute, text sets the trimmed value, and the closing Advertiser tag stores the raw XML
 * between the two columns.
 */
package vast.parser

import ad.vast.model.Advertiser
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class AdvertiserParser : VastEventHandler {
    val advertiser: Advertiser = Advertiser()
    override val encapsulatedValue: Advertiser
        get() = advertiser

    var startColumn: Int? = null
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // id is null when the attribute is missing, and this overwrites any earlier value.
                advertiser.id = parser.getAttributeValue(null, ATTRIBUTE_ADVERTISER_ID)
            }
            TEXT_TAG_EVENT -> {
                advertiser.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                // The name check keeps other end tags from setting xmlString. Only the closing
                // Advertiser tag pairs startColumn with the current column.
                if (parser.name == TAG_ADVERTISER) {
                    advertiser.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_ADVERTISER = "Advertiser"
        const val ATTRIBUTE_ADVERTISER_ID = "id"
    }
}
