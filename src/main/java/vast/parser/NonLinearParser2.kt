/*
 * Builds one ad.vast.model.Companion from streamed VAST parser events. The start tag fills the
 * attributes. Each child tag met through NEXT_TAG_EVENT is read as a string or handed to a nested
 * parser, and the result is stored or appended. The Companion end tag checks the resources and
 * records the raw XML slice. All state sits on the instance, so one handler serves one element.
 * Under an InLine route, a companion with no usable static, iframe or HTML resource comes back as
 * null from encapsulatedValue.
 */
package vast.parser

import com.obleno.core.xml.XmlEventType
import org.xmlpull.v1.XmlPullParser
import vast.VastEventHandler
import vast.VastParser

class NonLinearParser2 : VastEventHandler {

    /**
     * These names are compared with parser.name and passed to getAttributeValue. Some child tags,
     * such as AdParameters, StaticResource and Tracking, are matched by literal strings instead.
     */
    companion object {

        const val TAG_COMPANION_CLICK_THROUGH = "CompanionClickThrough"

        const val TAG_COMPANION_CLICK_TRACKING = "CompanionClickTracking"

        const val TAG_HTML_RESOURCE = "HTMLResource"

        const val TAG_I_FRAME_RESOURCE = "IFrameResource"

        const val TAG_ALT_TEXT = "AltText"
        
        const val TAG_COMPANION = "Companion"

        const val TAG_TRACKING_EVENTS = "TrackingEvents"

        const val ATTRIBUTE_ID = "id"

        const val ATTRIBUTE_WIDTH = "width"

        const val ATTRIBUTE_HEIGHT = "height"

        const val ATTRIBUTE_EXPANDED_HEIGHT = "expandedHeight"

        const val ATTRIBUTE_EXPANDED_WIDTH = "expandedWidth"

        const val ATTRIBUTE_ASSET_HEIGHT = "assetHeight"

        const val ATTRIBUTE_ASSET_WIDTH = "assetWidth"

        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"

        const val ATTRIBUTE_AD_SLOT_ID = "adSlotId"

        const val ATTRIBUTE_PX_RATIO = "pxratio"

        const val ATTRIBUTE_RENDERING_MODE = "renderingMode"
    }

    /**
     * This is set at START_TAG_EVENT and paired with the end tag's column to cut xmlString. It
     * stays null if no start event arrived.
     */
    private var startColumn: Int? = null
    private val nonLinear = ad.vast.model.Companion()
    /**
     * It starts true and is cleared only at a Companion end tag under an InLine route.
     * encapsulatedValue uses it to choose between the model and null.
     */
    private var hasContent = true
    /**
     * Counts the open TrackingEvents elements. It goes up at their child event and down at their
     * end tag, and it gates which Tracking tags are collected.
     */
    private var trackingDepth = 0

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser: XmlPullParser = obtainParser(vastParserEvent, route, vastParser)
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                nonLinear.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
                // toIntOrNull turns a missing or non-numeric size into null instead of throwing.
                // For example, "300" becomes 300 and "300px" becomes null.
                nonLinear.width = parser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                nonLinear.height = parser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
                nonLinear.expandedHeight = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_HEIGHT)?.toIntOrNull()
                nonLinear.expandedWidth = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_WIDTH)?.toIntOrNull()
                nonLinear.assetHeight = parser.getAttributeValue(null, ATTRIBUTE_ASSET_HEIGHT)?.toIntOrNull()
                nonLinear.assetWidth = parser.getAttributeValue(null, ATTRIBUTE_ASSET_WIDTH)?.toIntOrNull()
                nonLinear.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                nonLinear.adSlotId = parser.getAttributeValue(null, ATTRIBUTE_AD_SLOT_ID)
                // Parsed as BigDecimal, so "1.5" is kept exactly. A value that is not a number
                // becomes null.
                nonLinear.pxRatio = parser.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toBigDecimalOrNull()
                // When the attribute is absent, the mode falls back to "default".
                nonLinear.renderingMode = parser.getAttributeValue(null, ATTRIBUTE_RENDERING_MODE) ?: "default"
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                // Child parsers get the current route extended with "NonLinear"; Tracking adds
                // TrackingEvents on top of that.
                val nextRoute = VastParser.addTagToRoute(route, "NonLinear")
                when (parser.name) {
                    "AdParameters" -> {
                        nonLinear.adParameters = vastParser.parseElement(AdParametersParser::class.java, nextRoute).encapsulatedValue
                    }
                    // Each IFrameResource is appended, and the list is created on first use. If
                    // there is no string, the list is neither created nor changed.
                    TAG_I_FRAME_RESOURCE -> {
                        val iFrameResource = vastParser.parseStringElement()
                        iFrameResource?.let {
                            if (nonLinear.iFrameResources == null) {
                                nonLinear.iFrameResources = mutableListOf()
                            }
                            nonLinear.iFrameResources?.add(it)
                        }
                    }
                    TAG_COMPANION_CLICK_THROUGH -> {
                        nonLinear.companionClickThrough = vastParser.parseStringElement()
                    }
                    TAG_TRACKING_EVENTS -> {
                        // The list is created only once, so Tracking entries from several
                        // TrackingEvents blocks all end up in the same list.
                        trackingDepth++
                        if (nonLinear.trackingEvents == null) {
                            nonLinear.trackingEvents = mutableListOf()
                        }
                    }
                    "StaticResource" -> {
                        // Every non-null result is kept here, even if it lacks a value or
                        // creativeType. Those are filtered only when counting at the Companion end
                        // tag.
                        val staticResource = vastParser.parseElement(StaticResourceParser::class.java, nextRoute).encapsulatedValue
                        staticResource?.let {
                            if (nonLinear.staticResources == null) {
                                nonLinear.staticResources = mutableListOf()
                            }
                            nonLinear.staticResources?.add(staticResource)
                        }
                    }
                    TAG_ALT_TEXT -> {
                        nonLinear.altText = vastParser.parseStringElement()
                    }
                    "Tracking" -> {
                        // Tracking is taken only while exactly one TrackingEvents is open. A
                        // Tracking at depth 0, or inside a second nested TrackingEvents (depth 2),
                        // is skipped.
                        if (trackingDepth == 1) {
                            val trackingEvent = vastParser.parseElement(TrackingParser::class.java, VastParser.addTagToRoute(nextRoute, TAG_TRACKING_EVENTS)).encapsulatedValue
                            trackingEvent?.let { nonLinear.trackingEvents?.add(it) }
                        }
                    }
                    TAG_COMPANION_CLICK_TRACKING -> {
                        // Click-tracking entries accumulate in order, with the list created
                        // lazily, as for the other repeatable children.
                        val companionClickTracking = vastParser.parseElement(ClickTrackingParser::class.java, nextRoute).encapsulatedValue
                        companionClickTracking?.let {
                            if (nonLinear.companionClickTracking == null) {
                                nonLinear.companionClickTracking = mutableListOf()
                            }
                            nonLinear.companionClickTracking?.add(it)
                        }
                    }
                    TAG_HTML_RESOURCE -> {
                        val htmlResource = vastParser.parseStringElement()
                        htmlResource?.let{
                            if (nonLinear.htmlResources == null) {
                                nonLinear.htmlResources = mutableListOf()
                            }
                            nonLinear.htmlResources?.add(it)
                        }
                    }
                }
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    // Pairs with the increment at the TrackingEvents child event so the depth
                    // matches the nesting.
                    TAG_TRACKING_EVENTS -> trackingDepth--

                    TAG_COMPANION -> {
                        // The emptiness check runs only for routes containing "InLine". On other
                        // routes, hasContent stays true.
                        if (route.contains("InLine")) {
                            // A static resource counts only if both value and creativeType are
                            // non-null. This produces a filtered copy and leaves
                            // nonLinear.staticResources unchanged.
                            val staticResources = nonLinear.staticResources?.mapNotNull { staticResource ->
                                staticResource.let {
                                    if (it.value == null || it.creativeType == null) {
                                        return@mapNotNull null
                                    }
                                    return@mapNotNull it
                                }
                            }
                            val iFrameResources = nonLinear.iFrameResources
                            val htmlResources = nonLinear.htmlResources


                            // Null and empty lists count the same. For example, one StaticResource
                            // with a value but no creativeType, and no iframe or HTML resources,
                            // gives empty lists, so hasContent becomes false.
                            if ((staticResources == null || staticResources.isEmpty()) && (iFrameResources == null || iFrameResources.isEmpty()) && (htmlResources == null || htmlResources.isEmpty())) {
                                hasContent = false
                            }
                        }
                        // This runs at every Companion end tag, whatever the route. If startColumn
                        // is null, it is passed on as null.
                        nonLinear.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns null once hasContent has been cleared, and otherwise returns the same model instance
     * that was filled in place.
     */
    override val encapsulatedValue: ad.vast.model.Companion? get() {
        return if (hasContent) nonLinear else null
    }

}
