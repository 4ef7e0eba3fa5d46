/*
 * Builds one Linear from a Linear element. The skipoffset attribute comes from the Linear start
 * tag. Duration, AdParameters and MediaFiles are read only when the route shows an enclosing
 * InLine, while VideoClicks, Icons and TrackingEvents are read in any context. Icon and Tracking
 * children are collected through depth counters that the Icons and TrackingEvents start and end
 * tags keep in step. On the closing Linear tag, a Linear under InLine with no MediaFiles is
 * dropped unless vastParser.isWrapper is set.
 */
package vast.parser

import ad.vast.model.Linear
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.NEXT_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.UnexpectedValueException
import com.obleno.core.xml.XmlParseException
import org.xmlpull.v1.XmlPullParserException
import app.util2.toBooleanPermissive
import app.util2.parseToDurationInDouble
import vast.VastEventHandler
import vast.VastParser
import java.io.IOException

internal class LinearParser : VastEventHandler {
    companion object {
        const val TAG_LINEAR = "Linear"
        const val TAG_DURATION = "Duration"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_ICONS = "Icons"

        const val ATTRIBUTE_LINEAR_SKIP_OFFSET = "skipoffset"
    }

    private var startColumn: Int? = null
    private val linear = Linear()
    private var valid = true //If not valid, we ignore the Linear
    /**
     * Depth of open Icons elements. An Icon is collected only at depth 1, so one placed directly
     * inside Linear, at depth 0, is skipped; trackingDepth works the same way for Tracking.
     */
    private var iconDepth = 0
    private var trackingDepth = 0

    override val encapsulatedValue: Linear?
        get() = if(valid) linear else null

    @Throws(
        XmlParseException::class,
        UnexpectedValueException::class,
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        XmlPullParserException::class
    )
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                when(parser.name){
                    TAG_LINEAR -> {
                        startColumn = parser.columnNumber
                        // skipoffset stays null when the attribute is absent.
                        linear.skipoffset = parser.getAttributeValue(null, ATTRIBUTE_LINEAR_SKIP_OFFSET)
                    }
                }
            }

            NEXT_TAG_EVENT -> {
                val tempRoute = VastParser.addTagToRoute(route, TAG_LINEAR)
                // A plain substring test, so any route whose text contains InLine counts as coming
                // from an InLine.
                val fromInLine = route.contains(InLineParser.TAG_IN_LINE)
                when (parser.name) {
                    "VideoClicks" -> {
                        linear.videoClicks = vastParser.parseElement(VideoClicksParser::class.java, tempRoute).encapsulatedValue
                    }
                    TAG_DURATION -> {
                        // The text is converted by parseToDurationInDouble; a Duration with no
                        // text gives 0.0.
                        if (fromInLine) linear.duration = vastParser.parseStringElement()?.let { it.parseToDurationInDouble() } ?: 0.0
                    }
                    "AdParameters" -> {
                        if (fromInLine) linear.adParameters = vastParser.parseElement(AdParametersParser::class.java, tempRoute).encapsulatedValue
                    }
                    "MediaFiles" -> {
                        if (fromInLine) linear.mediaFiles = vastParser.parseElement(MediaFilesParser::class.java, tempRoute).encapsulatedValue
                    }
                    "Icon" -> {
                        if(iconDepth == 1){
                            // A null icon returns from the handler for this event without adding
                            // anything.
                            val icon = vastParser.parseElement(IconParser::class.java, VastParser.addTagToRoute(tempRoute, TAG_ICONS)).encapsulatedValue ?: return
                            // icons was created when Icons opened, so at depth 1 the list exists.
                            linear.icons?.add(icon)
                        }
                    }
                    TAG_ICONS -> {
                        iconDepth++
                        if(linear.icons == null) linear.icons = arrayListOf()
                    }
                    TAG_TRACKING_EVENTS-> {
                        trackingDepth++
                        if(linear.trackingEvents == null) linear.trackingEvents = arrayListOf()
                    }
                    "Tracking" -> {
                        if(trackingDepth == 1){
                            val trackingEvent = vastParser.parseElement(TrackingParser::class.java, VastParser.addTagToRoute(tempRoute, TAG_TRACKING_EVENTS)).encapsulatedValue ?: return
                            linear.trackingEvents?.add(trackingEvent)
                        }
                    }
                }
            }

            END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_TRACKING_EVENTS ->{
                        trackingDepth--
                    }
                    TAG_ICONS -> {
                        iconDepth--
                    }
                    TAG_LINEAR -> {
                        // Under Wrapper, MediaFiles is never read, so this rule applies only under
                        // InLine, where a Linear without MediaFiles is rejected unless the
                        // response is a wrapper.
                        if (route.contains(InLineParser.TAG_IN_LINE) && linear.mediaFiles == null && !vastParser.isWrapper) {
                            valid = false
                        }
                        linear.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }
}
