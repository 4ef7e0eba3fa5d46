/*
 * Fills one VideoClicks. ClickThrough and ClickTracking go to their own handlers, while
 * CustomClick text is read directly. The result is never null, even for an empty element.
 */
package vast.parser

import ad.vast.model.CustomClick
import ad.vast.model.VideoClicks
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * Handles the VideoClicks element of a Linear: its ClickThrough, ClickTracking and CustomClick
 * children.
 */
class VideoClicksParser : VastEventHandler {
    companion object {
        const val TAG_VIDEO_CLICKS = "VideoClicks"
        const val TAG_CLICK_THROUGH = "ClickThrough"
        const val TAG_CUSTOM_CLICK = "CustomClick"
        const val ATTRIBUTE_ID = "id"
    }

    private var startColumn: Int? = null
    private val videoClicks = VideoClicks()

    override val encapsulatedValue: VideoClicks
        get() = videoClicks

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                // Children receive the incoming route with VideoClicks appended.
                val videoClicksRoute = VastParser.addTagToRoute(route, TAG_VIDEO_CLICKS)
                when (parser.name) {
                    TAG_CLICK_THROUGH -> {
                        // Each ClickThrough replaces the previous one, so the last one in the
                        // element wins.
                        videoClicks.clickThrough = vastParser.parseElement(ClickThroughParser::class.java, videoClicksRoute).encapsulatedValue
                    }
                    ClickTrackingParser.TAG_CLICK_TRACKING -> {
                        // Click trackings are appended in document order; the list is created on
                        // the first one.
                        val clickTracking = vastParser.parseElement(ClickTrackingParser::class.java, videoClicksRoute).encapsulatedValue
                        if (videoClicks.clickTrackingList == null) videoClicks.clickTrackingList = mutableListOf()
                        videoClicks.clickTrackingList?.add(clickTracking)
                    }
                    TAG_CUSTOM_CLICK -> {
                        // The id is read before the text moves the parser past the start tag.
                        val id = parser.getAttributeValue(null, ATTRIBUTE_ID)
                        // A CustomClick without text is skipped, and its id is null when the
                        // attribute is missing.
                        val value = vastParser.parseStringElement() ?: return
                        if (videoClicks.customClicks == null) videoClicks.customClicks = mutableListOf()
                        videoClicks.customClicks?.add(CustomClick(value, id))
                    }
                }
            }
            XmlEventType.END_TAG_EVENT -> {
                if (parser.name == TAG_VIDEO_CLICKS) {
                    // Only VideoClicks' own end tag sets xmlString; end tags of unconsumed
                    // children arrive here too.
                    videoClicks.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
