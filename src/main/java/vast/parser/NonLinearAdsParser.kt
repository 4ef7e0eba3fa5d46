/*
 * Collects the NonLinear children and Tracking entries of one NonLinearAds element through their
 * own handlers. A depth counter decides which Tracking elements count. Validity is judged only at
 * the element's own end tag, from the route and the wrapper flag.
 */
package vast.parser

import ad.vast.model.NonLinearAds
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * Handles the NonLinearAds element of a Creative: its NonLinear children and its TrackingEvents.
 * Under InLine it is dropped when no NonLinear survives parsing.
 */
class NonLinearAdsParser : VastEventHandler {
    companion object {
        const val TAG_NON_LINEAR_ADS = "NonLinearAds"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
    }

    private var startColumn: Int? = null
    private val nonLinearAds = NonLinearAds()
    private var valid = true
    /**
     * Tracking is collected only directly inside one TrackingEvents.
     */
    private var trackingDepth = 0

    override val encapsulatedValue: NonLinearAds?
        get() = if (valid) nonLinearAds else null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                val nonLinearAdsRoute = VastParser.addTagToRoute(route, TAG_NON_LINEAR_ADS)
                when (parser.name) {
                    "NonLinear" -> {
                        // When the NonLinear handler drops the element, this event returns early.
                        // The list is created only for the first survivor, so it stays null when
                        // none survive.
                        val nonLinear = vastParser.parseElement(NonLinearParser::class.java, nonLinearAdsRoute).encapsulatedValue ?: return
                        if (nonLinearAds.nonLinearList == null) nonLinearAds.nonLinearList = mutableListOf()
                        nonLinearAds.nonLinearList?.add(nonLinear)
                    }
                    TAG_TRACKING_EVENTS -> {
                        // Counts open TrackingEvents; the matching end tag, which reaches this
                        // handler because TrackingEvents is not consumed, lowers it again.
                        trackingDepth++
                        if (nonLinearAds.trackingEvents == null) nonLinearAds.trackingEvents = mutableListOf()
                    }
                    "Tracking" -> {
                        // A Tracking outside any TrackingEvents, or under a nested second one, is
                        // passed over. A Tracking without a URL is dropped before the add.
                        if (trackingDepth == 1) {
                            // The tracking's route is the incoming route plus
                            // "NonLinearAds/TrackingEvents".
                            val tracking = vastParser.parseElement(TrackingParser::class.java, VastParser.addTagToRoute(nonLinearAdsRoute, TAG_TRACKING_EVENTS)).encapsulatedValue ?: return
                            nonLinearAds.trackingEvents?.add(tracking)
                        }
                    }
                }
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_TRACKING_EVENTS -> trackingDepth--
                    TAG_NON_LINEAR_ADS -> {
                        // Example: under an InLine route with no surviving NonLinear and isWrapper
                        // false, the parent gets null. The same element parsed as a wrapper is
                        // kept. The InLine test is a substring match on the parent's route.
                        if (route.contains("InLine") && nonLinearAds.nonLinearList.isNullOrEmpty() && !vastParser.isWrapper) {
                            valid = false
                        }
                        nonLinearAds.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
