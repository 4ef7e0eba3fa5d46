/*
 * Handles the root VAST or DAAST element and collects its contents into a VastContainer. The start
 * tag stores the version attribute and a start position. Child Error text and Ad elements, the
 * latter parsed by AdParser, go into lists that are created on first use. The closing root tag
 * decides whether the document is kept and records its XML slice. encapsulatedValue is computed on
 * each read, so it gives the container until that closing tag marks it invalid, and null after
 * that.
 */
package vast.parser

import com.ad.core.adFetcher.model.Ad
import ad.vast.model.VastContainer
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

internal class VastDocument : VastEventHandler {
    private var lineNumber: Int? = null
    private val container = VastContainer()
    /**
     * Starts true and can only become false at the closing root tag.
     */
    private var valid = true

    override val encapsulatedValue: VastContainer? get() {
        return if (valid) {
            container
        } else {
            null
        }
    }

    override fun onVastParserEvent(
        vastParser: VastParser,
        event: XmlEventType,
        route: String,
    ) {
        val parser =
            ParserUtils.obtainParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                container.version = parser.getAttributeValue(null, ATTRIBUTE_VAST_VERSION)
            }

            XmlEventType.NEXT_TAG_EVENT -> {
                // The route gets VAST appended even when the root element is DAAST.
                val newRoute = VastParser.addTagToRoute(route, "VAST")
                when (parser.name) {
                    TAG_ERROR -> {
                        // An Error with no text is skipped entirely rather than stored as an empty
                        // entry.
                        val error = vastParser.parseStringElement() ?: return
                        container.errorList
                            ?: ArrayList<String>().apply { container.errorList = this }
                        container.errorList?.add(error)
                    }

                    "Ad" -> {
                        val ad = vastParser.parseElement(
                            AdParser::class.java,
                            newRoute,
                        ).encapsulatedValue ?: return
                        container.ads ?: ArrayList<Ad>().apply { container.ads = this }
                        container.ads?.add(ad)
                    }
                }
            }

            XmlEventType.END_TAG_EVENT -> {
                if (TAG_VAST == parser.name || TAG_DAAST == parser.name) {
                    // A document with neither ads nor errors is dropped, except in a waterfall
                    if ((container.ads?.isEmpty() != false) &&
                        (container.errorList?.isEmpty() != false) &&
                        !vastParser.isVastWaterfall
                    ) {
                        valid = false
                    }
                    // The XML slice is recorded even when the document has just been marked
                    // invalid.
                    container.xmlString =
                        VastEventHandler.obtainXmlString(
                            xml = vastParser.xmlString,
                            startLine = lineNumber,
                            endLine = parser.columnNumber,
                        )
                }
            }

            else -> {}
        }
    }

    companion object {
        const val TAG_VAST: String = "VAST"
        const val ATTRIBUTE_VAST_VERSION: String = "version"
        const val TAG_ERROR: String = "Error"
        const val TAG_DAAST: String = "DAAST"
    }
}
