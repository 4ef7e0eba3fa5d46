/*
 * Fills one JavaScriptResource from its element. The start tag supplies the column, apiFramework
 * and browserOptional, text events set the trimmed value, and the closing JavaScriptResource tag
 * stores the raw XML slice. The object is always returned, with no validity check.
 */
package vast.parser

import ad.vast.model.JavaScriptResource
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class JavaScriptResourceParser : VastEventHandler {
    val javaScriptResource: JavaScriptResource = JavaScriptResource()
    override val encapsulatedValue: JavaScriptResource
        get() = javaScriptResource

    var startColumn: Int? = null
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                javaScriptResource.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                // Only the exact lowercase strings "true" and "false" change browserOptional. A
                // missing attribute, or a value such as "TRUE" or "1", leaves it as it was, unlike
                // the toBooleanPermissive conversion used by other parsers here.
                when (parser.getAttributeValue(null, ATTRIBUTE_BROWSER_OPTIONAL)) {
                    "true" -> javaScriptResource.browserOptional = true
                    "false" -> javaScriptResource.browserOptional = false
                }
            }
            TEXT_TAG_EVENT -> {
                // Each text event overwrites the value, so the last one wins.
                javaScriptResource.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                if (parser.name == TAG_JAVASCRIPT_RESOURCE) {
                    javaScriptResource.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_JAVASCRIPT_RESOURCE = "JavaScriptResource"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_BROWSER_OPTIONAL = "browserOptional"
    }
}
