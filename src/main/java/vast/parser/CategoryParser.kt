/*
 * Fills one Category across three events. The start tag gives the authority attribute and the
 * start column, the text gives the value, and the element's own end tag gives the raw XML slice.
 */
package vast.parser

import ad.vast.model.Category
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * Reads one Category element of an InLine into a Category with its authority and trimmed text.
 * A Category without text is dropped.
 */
class CategoryParser : VastEventHandler {
    companion object {
        const val TAG_CATEGORY = "Category"
        const val ATTRIBUTE_AUTHORITY = "authority"
    }

    /**
     * Column reported after the start tag. It is paired with the end tag's column to cut this
     * element out of xmlString.
     */
    private var startColumn: Int? = null
    private val category = Category()

    override val encapsulatedValue: Category?
        get() = if (category.value.isNullOrEmpty()) null else category

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing attribute leaves authority null.
                category.authority = parser.getAttributeValue(null, ATTRIBUTE_AUTHORITY)
            }
            XmlEventType.TEXT_TAG_EVENT -> {
                // Each text event replaces the value, so text after a nested child wins.
                // Whitespace-only text never arrives here, so a blank Category stays without a
                // value and is dropped.
                category.value = parser.text.trim()
            }
            XmlEventType.END_TAG_EVENT -> {
                // End tags of nested elements also arrive here, so only Category's own end tag
                // sets xmlString.
                if (parser.name == TAG_CATEGORY) {
                    category.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
