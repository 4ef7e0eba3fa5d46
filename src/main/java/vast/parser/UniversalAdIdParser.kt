/*
 * Collects one UniversalAdId from parser events. The start tag supplies idRegistry, defaulting to
 * "unknown". Text events supply the trimmed value. The UniversalAdId end tag stores the raw XML
 * between the recorded start column and the end column.
 */
package vast.parser

import ad.vast.model.UniversalAdId
import com.obleno.core.xml.XmlEventType
import org.xmlpull.v1.XmlPullParser
import vast.VastEventHandler
import vast.VastParser

class UniversalAdIdParser : VastEventHandler {

    companion object {

        const val TAG_UNIVERSAL_AD_ID = "UniversalAdId"

        const val ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY = "idRegistry"
    }

    private var startColumn: Int? = null
    private val universalAdId = UniversalAdId()

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser: XmlPullParser = obtainParser(vastParserEvent, route, vastParser)
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                universalAdId.idRegistry = parser.getAttributeValue(null, ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY) ?: "unknown"
            }
            XmlEventType.TEXT_TAG_EVENT -> {
                val text = parser.text
                // Each text event overwrites value, so if the text comes in several events, only
                // the last chunk remains.
                universalAdId.value = text.trim()
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_UNIVERSAL_AD_ID -> universalAdId.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    /**
     * Always returns the model, even when no text event set its value.
     */
    override val encapsulatedValue: UniversalAdId get() {
        return universalAdId
    }

}
