/*
 * Builds one AdParameters object from the events of an AdParameters element. The start tag records
 * its column and the optional xmlEncoded flag, text events set the trimmed value, and the matching
 * end tag stores the element's raw XML slice. The same instance is always returned as
 * encapsulatedValue, with no validity check.
 */
package vast.parser

import ad.vast.model.AdParameters
import app.util2.toBooleanPermissive
import app.util2.parseToDurationInDouble
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class AdParametersParser : VastEventHandler {
    val adParameters: AdParameters = AdParameters()
    override val encapsulatedValue: AdParameters
        get() = adParameters

    /**
     * Column of the opening tag. It stays null until a start event arrives and is later passed to
     * obtainXmlString as the start of the slice.
     */
    var startColumn: Int? = null
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // xmlEncoded is only set when the attribute is present; otherwise the field keeps
                // its previous value.
                parser.getAttributeValue(null, ATTRIBUTE_XML_ENCODED)?.let {
                    adParameters.xmlEncoded = it.toBooleanPermissive()
                }
            }
            TEXT_TAG_EVENT -> {
                // Each text event overwrites the value, so the last text chunk wins. Text made
                // only of whitespace becomes an empty string.
                adParameters.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                if (parser.name == TAG_AD_PARAMETERS) {
                    adParameters.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_AD_PARAMETERS = "AdParameters"
        const val ATTRIBUTE_XML_ENCODED = "xmlEncoded"
    }
}
