/*
 * Fills one StaticResource from a StaticResource element: creativeType from the start tag, the
 * trimmed text as its value, and the raw XML slice between the start and end columns once the
 * matching end tag arrives. encapsulatedValue always returns the same instance and is never null.
 */
package vast.parser

import ad.vast.model.StaticResource
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

internal class StaticResourceParser : VastEventHandler {
    companion object {
        const val ATTRIBUTE_CREATIVE_TYPE  = "creativeType"
        const val TAG_STATIC_RESOURCE      = "StaticResource"
    }
    private var startColumn: Int? = null
    private val staticResource = StaticResource()

    override val encapsulatedValue: StaticResource
        get() = staticResource


    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // creativeType is null when the attribute is missing.
                staticResource.creativeType = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_TYPE)
            }

            TEXT_TAG_EVENT -> {
                // Leading and trailing whitespace is removed, and each text event replaces the
                // previous value.
                staticResource.value = parser.text.trim()
            }

            END_TAG_EVENT -> {
                when (parser.name) {
                    // Only the StaticResource end tag records the slice; other end tags are
                    // ignored.
                    TAG_STATIC_RESOURCE -> {
                        staticResource.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }
}
