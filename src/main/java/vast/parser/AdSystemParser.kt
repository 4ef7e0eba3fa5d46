/*
 * Fills one AdSystem object from pull-parser events for its element. The start tag supplies the
 * version attribute and a starting column, a text event supplies the trimmed value, and the
 * matching end tag stores an xmlString derived from both column positions. encapsulatedValue is
 * the same AdSystem instance from construction, so callers see fields as events fill them in.
 */
package vast.parser

import ad.vast.model.AdSystem
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * AdSystemParser handles Vast parsed information related to Ad System.
 */
class AdSystemParser : VastEventHandler {
    companion object {
        const val TAG_AD_SYSTEM = "AdSystem"
        const val ATTRIBUTE_AD_SYSTEM_VERSION = "version"
    }
    private val adSystem = AdSystem()
    var lineNumber: Int? = null

    override val encapsulatedValue: AdSystem = adSystem

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                adSystem.version = parser.getAttributeValue(null, ATTRIBUTE_AD_SYSTEM_VERSION)
            } // end START_TAG_EVENT
            XmlEventType.TEXT_TAG_EVENT -> {
                adSystem.value = parser.text.trim()
            } // end TEXT_TAG_EVENT
            XmlEventType.END_TAG_EVENT -> {
                // Only the AdSystem end tag sets xmlString; end tags with other names are ignored.
                if (parser.name == TAG_AD_SYSTEM) {
                    adSystem.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, lineNumber, parser.columnNumber)
                }
            } // end END_TAG_EVENT
            else -> {}
        } // end switch vastParserEvent
    }
}
