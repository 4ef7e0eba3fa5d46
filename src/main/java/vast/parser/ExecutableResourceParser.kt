/*
 * Builds one ExecutableResource from parser events. The start tag records the column and reads
 * type and apiFramework, and text becomes the trimmed value. The ExecutableResource end tag then
 * sets xmlString using the column saved at the start.
 */
package vast.parser

import ad.vast.model.ExecutableResource
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

class ExecutableResourceParser: VastEventHandler {
    companion object {
        const val TAG_EXECUTABLE_RESOURCE: String = "ExecutableResource"

        const val ATTRIBUTE_TYPE: String = "type"
        const val ATTRIBUTE_API_FRAMEWORK: String = "apiFramework"
    }

    /**
     * Shared between the start and end events; stays null if no start tag was handled.
     */
    private var startColumn: Int? = null
    private val executableResource: ExecutableResource = ExecutableResource()

    override val encapsulatedValue: ExecutableResource get() {
        return executableResource
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // Both attributes are stored as they are, and are null when absent.
                executableResource.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                executableResource.type = parser.getAttributeValue(null, ATTRIBUTE_TYPE)
            }
            XmlEventType.TEXT_TAG_EVENT -> {
                // Trimming drops the whitespace and line breaks around the text content.
                executableResource.value = parser.text.trim()
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_EXECUTABLE_RESOURCE -> {
                        executableResource.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
