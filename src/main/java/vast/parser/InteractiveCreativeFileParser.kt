/*
 * Fills one InteractiveCreativeFile from pull-parser events for its element. The start tag gives
 * type, apiFramework and variableDuration plus a starting column, a text event gives the trimmed
 * value, and the matching end tag derives xmlString from the start and end columns. No validity
 * check is applied, so encapsulatedValue always refers to the same object.
 */
package vast.parser

import ad.vast.model.InteractiveCreativeFile
import app.util2.toBooleanPermissive
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * In this class, parsed InteractiveCreativeFile is stored
 * onVastParserEvent function is triggered for each event in XML tag handled from XmlParser
 */
class InteractiveCreativeFileParser : VastEventHandler {
    companion object {
        const val TAG_INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_TYPE = "type"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_VARIABLE_DURATION = "variableDuration"
    }

    private val interactiveFile: InteractiveCreativeFile = InteractiveCreativeFile()
    var lineNumber: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                interactiveFile.type = parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_TYPE)
                interactiveFile.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_API_FRAMEWORK)
                // variableDuration is set only when present, converted by toBooleanPermissive; an
                // absent attribute leaves the field untouched.
                parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_VARIABLE_DURATION)?.let {
                    interactiveFile.variableDuration = it.toBooleanPermissive()
                }
            } // end START_TAG_EVENT
            XmlEventType.TEXT_TAG_EVENT -> {
                // A later text event replaces the earlier value rather than appending to it.
                interactiveFile.value = parser.text.trim()

            } // end TEXT_TAG_EVENT
            XmlEventType.END_TAG_EVENT -> {
                // End tags with other names are ignored, so xmlString is tied to this element's
                // own end tag.
                if (parser.name == TAG_INTERACTIVE_CREATIVE_FILE) {
                    interactiveFile.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, lineNumber, parser.columnNumber)
                }
            } // end END_TAG_EVENT
            else -> {}
        } // end switch vastParserEvent
    } // end onVastParserEvent
    override val encapsulatedValue: InteractiveCreativeFile? = interactiveFile
} // end InteractiveCreativeFileParser
