/*
 * Builds a ViewableImpression from parser events. The start tag supplies the id. Each child tag is
 * read as a string and appended, by name, to the viewable, notViewable or viewUndetermined list.
 * The ViewableImpression end tag records the raw XML slice between the start and end columns.
 */
package vast.parser

import ad.vast.model.ViewableImpression
import com.obleno.core.xml.XmlEventType
import org.xmlpull.v1.XmlPullParser
import vast.VastEventHandler
import vast.VastParser

class ViewableImpressionParser : VastEventHandler {

    companion object {

        const val TAG_VIEWABLE_IMPRESSION = "ViewableImpression"

        const val TAG_VIEWABLE = "Viewable"

        const val TAG_NOT_VIEWABLE = "NotViewable"

        const val TAG_VIEW_UNDETERMINED = "ViewUndetermined"

        const val ATTRIBUTE_VIEWABLE_IMPRESSION_ID = "id"
    }

    /**
     * Set at the start tag and paired with the end tag's column to cut xmlString.
     */
    private var startColumn: Int? = null
    private val viewableImpression = ViewableImpression()

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser: XmlPullParser = obtainParser(vastParserEvent, route, vastParser)
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                viewableImpression.viewableImpressionId = parser.getAttributeValue(null, ATTRIBUTE_VIEWABLE_IMPRESSION_ID)
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                // The string is read before the name check, so an unrecognised child's text is
                // read and then dropped. Missing text becomes "" and is still appended to the
                // matching list.
                val value = vastParser.parseStringElement() ?: ""
                when (parser.name) {
                    TAG_VIEWABLE -> viewableImpression.viewable.add(value)
                    TAG_NOT_VIEWABLE -> viewableImpression.notViewable.add(value)
                    TAG_VIEW_UNDETERMINED -> viewableImpression.viewUndetermined.add(value)
                }
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_VIEWABLE_IMPRESSION -> viewableImpression.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    /**
     * Never null; returns the model that was filled in place, even if no child tags were seen.
     */
    override val encapsulatedValue: ViewableImpression get() {
        return viewableImpression
    }

}
