/*
 * Collects a single BlockedAdCategories element: the authority attribute from the start tag, the
 * trimmed text content, and the raw XML cut between the start and end columns once the matching
 * end tag arrives. Nothing here checks validity, so encapsulatedValue is never null, but fields
 * the element lacks stay unset.
 */
package vast.parser

import ad.vast.model.BlockedAdCategories
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

/**
 * Reads one BlockedAdCategories element into an BlockedAdCategories with its authority and trimmed text.
 */
internal class BlockedAdCategoriesParser : VastEventHandler {
    companion object {
        const val TAG_BLOCKED_AD_CATEGORIES  = "BlockedAdCategories"
        const val ATTRIBUTE_AUTHORITY         = "authority"
    }

    private var startColumn: Int? = null
    private val blockedAdCategories = BlockedAdCategories()

    override val encapsulatedValue: BlockedAdCategories
        get() = blockedAdCategories

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // Null when the authority attribute is absent.
                blockedAdCategories.authority = parser.getAttributeValue(null, ATTRIBUTE_AUTHORITY)
            }

            TEXT_TAG_EVENT -> {
                // Each text event overwrites the value, so if the content arrives in several text
                // chunks only the last one is kept.
                blockedAdCategories.value = parser.text.trim()
            }

            // Only the BlockedAdCategories end tag completes the element; other end tags are
            // ignored.
            END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_BLOCKED_AD_CATEGORIES -> {
                        blockedAdCategories.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }
}
