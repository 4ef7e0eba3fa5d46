/*
 * Turns a CreativeExtension element into a CreativeExtension model from parser events. The start
 * tag records a position and copies the element's attributes, and the matching end tag fills in
 * the value and the element's XML slice. The value text does not come from the events but from
 * valuesList in the companion, which every instance shares, with valuesIndex moving forward once
 * per closed element.
 */
package vast.parser

import ad.vast.model.CreativeExtension
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

internal class CreativeExtensionParser2 : VastEventHandler {
    override val encapsulatedValue = CreativeExtension()
    private var lineNumber: Int? = null
    override fun onVastParserEvent(
        vastParser: VastParser,
        event: XmlEventType,
        route: String,
    ) {
        val parser = ParserUtils.obtainParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            XmlEventType.START_TAG_EVENT -> {
                if (TAG_CREATIVE_EXTENSION == parser.name) {
                    // This stored position is passed to obtainXmlString at the end tag as the
                    // start of the slice.
                    lineNumber = parser.columnNumber
                    // The type attribute goes to its own field, and every other attribute is kept
                    // by name in attributes.
                    for (i in 0 until parser.attributeCount) {
                        if (ATTRIBUTE_CREATIVE_EXTENSION_TYPE == parser.getAttributeName(i)) {
                            encapsulatedValue.type = parser.getAttributeValue(i)
                        } else {
                            encapsulatedValue.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i))
                        }
                    }
                }
            }

            XmlEventType.END_TAG_EVENT -> {
                if (TAG_CREATIVE_EXTENSION == parser.name) {
                    // Values are shared across instances and consumed in document order
                    if (valuesIndex < valuesList.size) {
                        // Once the shared list runs out, value keeps whatever a fresh
                        // CreativeExtension holds.
                        encapsulatedValue.value = valuesList[valuesIndex]
                        valuesIndex++
                    }
                    encapsulatedValue.xmlString =
                        VastEventHandler.obtainXmlString(vastParser.xmlString, lineNumber, parser.columnNumber)
                }
            }

            else -> {}
        }
    }

    companion object {
        const val TAG_CREATIVE_EXTENSION = "CreativeExtension"
        const val ATTRIBUTE_CREATIVE_EXTENSION_TYPE = "type"
        /**
         * Matches one CreativeExtension element up to its first closing tag. Without a DOT_ALL
         * option, a body that spans a line break does not match.
         */
        val regex: Regex =
            "<\\s*CreativeExtension(\\s[^>]*)?>((?!</\\s*CreativeExtension\\s*>).)*</\\s*CreativeExtension\\s*>".toRegex()
        /**
         * Nothing here resets this index, so it keeps counting across documents and instances.
         */
        var valuesIndex = 0
        val valuesList = ArrayList<String>()
    }
}
