/*
 * Builds one NonLinear object from a NonLinear element and its children, then checks it when the
 * element closes. The start tag sets the column and every attribute. Each child start is
 * dispatched by name, either to a nested handler through vastParser.parseElement under a route
 * extended by NonLinear, or to parseStringElement, and non-null results are stored. At the closing
 * tag, a NonLinear under an InLine route needs a width, a height and at least one usable resource;
 * failing that, valid turns false and encapsulatedValue yields null. The raw XML slice is stored
 * whatever the outcome.
 */
package vast.parser

import ad.vast.model.NonLinear
import ad.vast.model.StaticResource
import app.util2.toBooleanPermissive
import app.util2.parseToDurationInDouble
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.NEXT_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class NonLinearParser : VastEventHandler {
    val nonLinear: NonLinear = NonLinear()
    /**
     * Starts true, and only the InLine checks at the closing tag can set it to false; it is never
     * reset.
     */
    var valid: Boolean = true
    var startColumn: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                nonLinear.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
                // toIntOrNull turns a missing or non-numeric size such as "300px" into null, which
                // later fails the InLine width and height check.
                nonLinear.width = parser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                nonLinear.height = parser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
                nonLinear.expandedHeight = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_HEIGHT)?.toIntOrNull()
                nonLinear.expandedWidth = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_WIDTH)?.toIntOrNull()
                // The boolean attributes are converted only when present; absent ones are stored
                // as null.
                nonLinear.scalable = parser.getAttributeValue(null, ATTRIBUTE_SCALABLE)?.let { it.toBooleanPermissive() }
                nonLinear.maintainAspectRatio = parser.getAttributeValue(null, ATTRIBUTE_MAINTAIN_ASPECT_RATIO)?.let { it.toBooleanPermissive() }
                nonLinear.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                // The duration string is converted by parseToDurationInDouble only when present;
                // an absent attribute gives null.
                nonLinear.minSuggestedDuration = parser.getAttributeValue(null, ATTRIBUTE_MIN_SUGGESTED_DURATION)?.let { it.parseToDurationInDouble() }
            }
            NEXT_TAG_EVENT -> {
                // Route handed to nested handlers, built from this handler's route plus the
                // NonLinear tag.
                val nonLinearRoute = VastParser.addTagToRoute(route, TAG_NON_LINEAR)
                // Child names with no branch here get no handling in this method.
                when (parser.name) {
                    AdParametersParser.TAG_AD_PARAMETERS -> {
                        // A later AdParameters child replaces an earlier one, and a null result
                        // also overwrites it.
                        nonLinear.adParameters = vastParser.parseElement(AdParametersParser::class.java, nonLinearRoute).encapsulatedValue
                    }
                    "StaticResource" -> {
                        vastParser.parseElement(StaticResourceParser::class.java, nonLinearRoute).encapsulatedValue?.let {
                            // Each list is created on its first non-null item, so it stays null
                            // when no such child yields a value.
                            if (nonLinear.staticResources == null) {
                                nonLinear.staticResources = ArrayList()
                            }
                            nonLinear.staticResources?.add(it)
                        }
                    }
                    TAG_I_FRAME_RESOURCE -> {
                        vastParser.parseStringElement()?.let {
                            if (nonLinear.iFrameResources == null) {
                                nonLinear.iFrameResources = ArrayList()
                            }
                            nonLinear.iFrameResources?.add(it)
                        }
                    }
                    TAG_HTML_RESOURCE -> {
                        vastParser.parseStringElement()?.let {
                            if (nonLinear.htmlResources == null) {
                                nonLinear.htmlResources = ArrayList()
                            }
                            nonLinear.htmlResources?.add(it)
                        }
                    }
                    TAG_NON_LINEAR_CLICK_THROUGH -> {
                        // Assigned directly, so the last NonLinearClickThrough wins, even when
                        // parseStringElement returns null.
                        nonLinear.nonLinearClickThrough = vastParser.parseStringElement()
                    }
                    TAG_NON_LINEAR_CLICK_TRACKING -> {
                        vastParser.parseElement(ClickTrackingParser::class.java, nonLinearRoute).encapsulatedValue?.let {
                            if (nonLinear.nonLinearClickTrackingList == null) {
                                nonLinear.nonLinearClickTrackingList = ArrayList()
                            }
                            nonLinear.nonLinearClickTrackingList?.add(it)
                        }
                    }
                }
            }
            END_TAG_EVENT -> {
                if (parser.name == TAG_NON_LINEAR) {
                    // Validate nonlinear
                    if (route.contains("InLine")) {
                        // Only static resources that have both a value and a creativeType count
                        // toward validity. The filtered copy is used only for this check;
                        // nonLinear.staticResources keeps every parsed item.
                        val staticResources = nonLinear.staticResources
                        var validAndOrEmptyStaticResources: ArrayList<StaticResource>? = null
                        if (staticResources != null) {
                            validAndOrEmptyStaticResources = ArrayList()
                            for (staticResource in staticResources) {
                                if (staticResource.value != null && staticResource.creativeType != null) {
                                    validAndOrEmptyStaticResources.add(staticResource)
                                }
                            }
                        }
                        val iFrameResources = nonLinear.iFrameResources
                        val htmlResources = nonLinear.htmlResources
                        // Example: one StaticResource lacking creativeType, with no IFrameResource
                        // or HTMLResource, gives an empty filtered list and null other lists, so
                        // valid becomes false.
                        if (validAndOrEmptyStaticResources.isNullOrEmpty() && iFrameResources.isNullOrEmpty() && htmlResources.isNullOrEmpty()) {
                            valid = false
                        }
                        // This is checked separately: even with a usable resource, width="300"
                        // with no height still invalidates the element.
                        if (nonLinear.width == null || nonLinear.height == null) {
                            valid = false
                        }
                    }
                    // Stored for valid and invalid elements alike. Outside InLine routes none of
                    // the checks run, so valid stays true.
                    nonLinear.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    override val encapsulatedValue: NonLinear?
        get() = if (valid) nonLinear else null

    companion object {
        const val TAG_NON_LINEAR = "NonLinear"
        const val ATTRIBUTE_ID = "id"
        const val ATTRIBUTE_WIDTH = "width"
        const val ATTRIBUTE_HEIGHT = "height"
        const val ATTRIBUTE_EXPANDED_WIDTH = "expandedWidth"
        const val ATTRIBUTE_EXPANDED_HEIGHT = "expandedHeight"
        const val ATTRIBUTE_SCALABLE = "scalable"
        const val ATTRIBUTE_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        const val ATTRIBUTE_MIN_SUGGESTED_DURATION = "minSuggestedDuration"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val TAG_NON_LINEAR_CLICK_THROUGH = "NonLinearClickThrough"
        const val TAG_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"
        const val TAG_I_FRAME_RESOURCE = "IFrameResource"
        const val TAG_HTML_RESOURCE = "HTMLResource"
    }
}
