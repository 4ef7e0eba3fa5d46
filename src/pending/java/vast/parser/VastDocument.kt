package vast.parser

import ad.vast.model.Ad
import ad.vast.model.VastContainer
import com.obleno.core.xml.c_2
import vast.VastEventHandler
import vast.VastParser

/**
 * Handles the root VAST or DAAST element and collects its version attribute, Error texts and
 * parsed Ad elements.
 */
internal class VastDocument : VastEventHandler {
    private var lineNumber: Int? = null
    private val encapsulatedValue = VastContainer()
    private var valid = true

    /**
     * Returns null only after the closing root tag has set valid to false. Before that, it returns
     * the container as filled so far.
     */
    override fun getEncapsulatedValue(): VastContainer? {
        return if (valid) {
            encapsulatedValue
        } else {
            null
        }
    }

    override fun onVastParserEvent(
        vastParser: VastParser,
        event: c_2,
        route: String?,
    ) {
        val parser =
            ParserUtils.obtainParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            c_2.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                encapsulatedValue.version = parser.getAttributeValue(null, ATTRIBUTE_VAST_VERSION)
            }

            c_2.NEXT_TAG_EVENT -> {
                // Child routes are extended with "VAST" even under a DAAST root.
                val newRoute = VastParser.addTagToRoute(route, "VAST")
                when (parser.name) {
                    TAG_ERROR -> {
                        // An Error whose text parses to null is skipped. This return ends handling
                        // of the current event only.
                        val error = vastParser.parseStringElement() ?: return
                        encapsulatedValue.errorList
                            ?: ArrayList<String>().apply { encapsulatedValue.errorList = this }
                        encapsulatedValue.errorList?.add(error)
                    }

                    "Ad" -> {
                        // An Ad whose parser yields null is dropped before the ads list is
                        // created.
                        val ad = vastParser.parseElement(
                            AdParser::class.java,
                            newRoute,
                        ).encapsulatedValue ?: return
                        encapsulatedValue.ads ?: ArrayList<Ad>().apply { encapsulatedValue.ads = this }
                        encapsulatedValue.ads?.add(ad)
                    }
                }
            }

            c_2.END_TAG_EVENT -> {
                if (TAG_VAST == parser.name || TAG_DAAST == parser.name) {
                    // A document with neither ads nor errors is dropped, except in a waterfall
                    if ((encapsulatedValue.ads?.isEmpty() != false) &&
                        (encapsulatedValue.errorList?.isEmpty() != false) &&
                        !vastParser.isVastWaterfall
                    ) {
                        valid = false
                    }
                    encapsulatedValue.xmlString =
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
