/*
 * Builds an IconClicks model from the events of one IconClicks element. The start tag records
 * where the element begins. Each child tag then either stores the click-through text or hands an
 * IconClickTracking child to its own parser and appends the result. The closing IconClicks tag
 * cuts the element's XML out of the source using the stored start.
 */
package vast.parser

import ad.vast.model.IconClickTracking
import ad.vast.model.IconClicks
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

internal class IconClicksParser : VastEventHandler {
    override val encapsulatedValue = IconClicks()
    private var lineNumber: Int? = null
    override fun onVastParserEvent(
        vastParser: VastParser,
        event: XmlEventType,
        route: String,
    ) {
        val parser = ParserUtils.obtainParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
            }

            XmlEventType.NEXT_TAG_EVENT -> {
                // Child parsers get the route with IconClicks appended, so their events can be
                // told apart from the parent's.
                val newRoute = VastParser.addTagToRoute(route, TAG_ICON_CLICKS)
                if (TAG_ICON_CLICK_THROUGH == parser.name) {
                    // A click-through without text is stored as an empty string, and a later one
                    // overwrites it.
                    encapsulatedValue.iconClickThrough = vastParser.parseStringElement() ?: ""
                } else if ("IconClickTracking" == parser.name) {
                    // A null result from the child parser returns from the whole handler call, so
                    // no entry is added.
                    val iconClickTracking = vastParser.parseElement(
                        IconClickTrackingParser::class.java,
                        newRoute,
                    ).encapsulatedValue ?: return
                    // The list is created and stored only while the field is null: the first
                    // tracking child allocates it and later ones reuse it.
                    encapsulatedValue.iconClickTrackingList ?: ArrayList<IconClickTracking>().apply {
                        encapsulatedValue.iconClickTrackingList = this
                    }
                    encapsulatedValue.iconClickTrackingList?.add(iconClickTracking)
                }
            }

            XmlEventType.END_TAG_EVENT -> {
                if (TAG_ICON_CLICKS == parser.name) {
                    encapsulatedValue.xmlString =
                        VastEventHandler.obtainXmlString(vastParser.xmlString, lineNumber, parser.columnNumber)
                }
            }

            else -> {}
        }
    }

    companion object {
        const val TAG_ICON_CLICKS = "IconClicks"
        const val TAG_ICON_CLICK_THROUGH = "IconClickThrough"
    }
}
