/*
 * Builds a Verification model from one Verification element. The start tag reads the vendor
 * attribute and a start position. Child tags are either read as text or handed to child parsers
 * for JavaScriptResource, ExecutableResource and Tracking, and the results go into lists created
 * on first use. trackingDepth counts open TrackingEvents tags: it goes up on the start event and
 * down on the end event, so Tracking elements are taken only while exactly one is open. The
 * closing Verification tag records the element's XML slice.
 */
package vast.parser

import ad.vast.model.ExecutableResource
import ad.vast.model.JavaScriptResource
import ad.vast.model.TrackingVerification
import ad.vast.model.Verification
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

internal class VerificationParser : VastEventHandler {
    override val encapsulatedValue = Verification()
    private var lineNumber: Int? = null
    /**
     * Number of TrackingEvents elements currently open. It is 1 inside the outer one.
     */
    private var trackingDepth: Int = 0
    override fun onVastParserEvent(
        vastParser: VastParser,
        event: XmlEventType,
        route: String,
    ) {
        val parser = ParserUtils.obtainParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                // Vendor is only set when the attribute is present; otherwise it keeps the default
                // of a fresh Verification.
                parser.getAttributeValue(null, "vendor")?.let {
                    encapsulatedValue.vendor = it
                }
            }

            XmlEventType.NEXT_TAG_EVENT -> {
                val newRoute = VastParser.addTagToRoute(route, TAG_VERIFICATION)
                when (parser.name) {
                    TAG_TRACKING_EVENTS -> {
                        // The list is created on the first TrackingEvents, and a second
                        // TrackingEvents sibling adds to the same list.
                        trackingDepth++
                        encapsulatedValue.trackingEvents ?: ArrayList<TrackingVerification>().apply {
                            encapsulatedValue.trackingEvents = this
                        }
                    }

                    "JavaScriptResource" -> {
                        // A null resource returns from the handler call, so nothing is appended.
                        val javaScriptResource = vastParser.parseElement(
                            JavaScriptResourceParser::class.java,
                            newRoute,
                        ).encapsulatedValue ?: return
                        encapsulatedValue.javaScriptResources ?: ArrayList<JavaScriptResource>().apply { encapsulatedValue.javaScriptResources = this }
                        encapsulatedValue.javaScriptResources?.add(javaScriptResource)
                    }

                    TAG_VERIFICATION_PARAMETERS -> {
                        // Missing text becomes an empty string, and a repeated element overwrites
                        // the earlier value.
                        encapsulatedValue.verificationParameters = vastParser.parseStringElement() ?: ""
                    }

                    "ExecutableResource" -> {
                        val executableResource = vastParser.parseElement(
                            ExecutableResourceParser::class.java,
                            newRoute,
                        ).encapsulatedValue ?: return
                        encapsulatedValue.executableResources ?: ArrayList<ExecutableResource>().apply {
                            encapsulatedValue.executableResources = this
                        }
                        encapsulatedValue.executableResources?.add(executableResource)
                    }

                    "Tracking" -> {
                        // Only direct children of the outer TrackingEvents are collected
                        if (trackingDepth == 1) {
                            // The Tracking parser gets the route extended by Verification and then
                            // TrackingEvents, and its result is read from tracking, not
                            // encapsulatedValue. A null result returns before add is called.
                            encapsulatedValue.trackingEvents?.add(
                                vastParser.parseElement(
                                    TrackingParser2::class.java,
                                    route = VastParser.addTagToRoute(
                                        newRoute,
                                        TAG_TRACKING_EVENTS,
                                    ),
                                ).tracking ?: return,
                            )
                        }
                    }
                }
            }

            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_TRACKING_EVENTS -> {
                        // When the outer TrackingEvents closes, the depth falls back to 0, so any
                        // Tracking met after that is ignored.
                        trackingDepth--
                    }
                    TAG_VERIFICATION -> {
                        // The slice runs from the position stored at the start tag to the current
                        // one.
                        encapsulatedValue.xmlString =
                            VastEventHandler.obtainXmlString(vastParser.xmlString, lineNumber, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        const val TAG_VERIFICATION = "Verification"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_VERIFICATION_PARAMETERS = "VerificationParameters"
    }
}
