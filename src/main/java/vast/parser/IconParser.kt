/*
 * Fills one VastIcon for an Icon element. The start tag supplies the attributes and the start
 * column. Each nested child reaches this handler as a next-tag event and is routed by name: it is
 * either read as a string through parseStringElement or handed to its own handler through
 * parseElement, with the route extended by the Icon tag. The Icon end tag then sets xmlString from
 * the saved column to the current one.
 */
package vast.parser

import ad.vast.model.VastIcon
import app.util2.toBooleanPermissive
import app.util2.parseToDurationInDouble
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

class IconParser: VastEventHandler {
    companion object {
        const val TAG_ICON: String = "Icon"
        const val TAG_ICON_VIEW_TRACKING: String = "IconViewTracking"
        const val TAG_HTML_RESOURCE: String = "HTMLResource"
        const val TAG_IFRAME_RESOURCE: String = "IFrameResource"

        const val ATTRIBUTE_PROGRAM: String = "program"
        const val ATTRIBUTE_WIDTH: String = "width"
        const val ATTRIBUTE_HEIGHT: String = "height"
        const val ATTRIBUTE_XPOSITION: String = "xPosition"
        const val ATTRIBUTE_YPOSITION: String = "yPosition"
        const val ATTRIBUTE_DURATION: String = "duration"
        const val ATTRIBUTE_OFFSET: String = "offset"
        const val ATTRIBUTE_API_FRAMEWORK: String = "apiFramework"
        const val ATTRIBUTE_PX_RATIO: String = "pxratio"
    }

    private var startColumn: Int? = null
    private val icon: VastIcon = VastIcon()

    override val encapsulatedValue: VastIcon get() {
        return icon
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber

                icon.program = parser.getAttributeValue(null, ATTRIBUTE_PROGRAM)

                // toIntOrNull turns "48" into 48 but turns "48px" or an empty attribute into null,
                // so a malformed size leaves the field null instead of failing.
                icon.width = parser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                icon.height = parser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()

                icon.xPosition = parser.getAttributeValue(null, ATTRIBUTE_XPOSITION)
                icon.yPosition = parser.getAttributeValue(null, ATTRIBUTE_YPOSITION)

                // An absent attribute leaves duration null; converting any present text is left to
                // parseToDurationInDouble.
                icon.duration = parser.getAttributeValue(null, ATTRIBUTE_DURATION)?.let {
                    it.parseToDurationInDouble()
                }

                icon.offset = parser.getAttributeValue(null, ATTRIBUTE_OFFSET)
                icon.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)

                // A pixel ratio such as "1.5" becomes 1.5 as a BigDecimal; text that is not a
                // plain number gives null.
                icon.pxratio = parser.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toBigDecimalOrNull()
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                // Child elements are parsed with the Icon tag appended to the route
                val currentRoute: String = VastParser.addTagToRoute(route, TAG_ICON)

                // Child names not matched below are not handled here.
                when (parser.name) {
                    TAG_ICON_VIEW_TRACKING -> {
                        // The list is created before the element is read, so an element whose
                        // string comes back null still leaves an empty, non-null list.
                        if (icon.iconViewTrackingList == null) {
                            icon.iconViewTrackingList = mutableListOf()
                        }
                        vastParser.parseStringElement()?.let {
                            icon.iconViewTrackingList?.add(it)
                        }
                    }
                    TAG_IFRAME_RESOURCE -> {
                        if (icon.iFrameResources == null) {
                            icon.iFrameResources = mutableListOf()
                        }
                        vastParser.parseStringElement()?.let {
                            icon.iFrameResources?.add(it)
                        }
                    }
                    "StaticResource" -> {
                        // parseElement runs a StaticResourceParser on the child with currentRoute,
                        // and that handler's encapsulatedValue is taken.
                        val resource = vastParser.parseElement(StaticResourceParser::class.java, currentRoute).encapsulatedValue

                        resource?.let {
                            // Unlike the string lists, this list is created only when a resource
                            // was actually produced.
                            if (icon.staticResources == null) {
                                icon.staticResources = mutableListOf()
                            }
                            icon.staticResources?.add(it)
                        }
                    }
                    "IconClicks" -> {
                        // A later IconClicks child replaces any earlier value instead of adding to
                        // it.
                        icon.iconClicks = vastParser.parseElement(IconClicksParser::class.java, currentRoute).encapsulatedValue
                    }
                    TAG_HTML_RESOURCE -> {
                        if (icon.htmlResources == null) {
                            icon.htmlResources = mutableListOf()
                        }
                        vastParser.parseStringElement()?.let {
                            icon.htmlResources?.add(it)
                        }
                    }
                }
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    // Only the Icon end tag sets xmlString; the end tags of children do not.
                    TAG_ICON -> {
                        icon.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
