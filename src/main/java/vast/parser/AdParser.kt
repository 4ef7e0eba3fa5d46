/*
 * Builds one Ad from the events of an Ad element. The start tag supplies the id, adType, sequence
 * and conditionalAd attributes, and InLine and Wrapper children are handed to InLineParser and
 * WrapperParser through vastParser.parseElement. The closing Ad tag decides validity and records
 * the element's raw XML, cut between the column saved at the start tag and the column at the end
 * tag. Read encapsulatedValue only after the end tag: an Ad with neither child then yields null.
 */
package vast.parser

import com.ad.core.adFetcher.model.Ad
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

internal class AdParser : VastEventHandler {
    companion object {
        const val TAG_AD = "Ad"

        const val ATTRIBUTE_AD_SEQUENCE          = "sequence"
        const val ATTRIBUTE_AD_ID                = "id"
        const val ATTRIBUTE_AD_AD_TYPE           = "adType"
        const val ATTRIBUTE_AD_CONDITIONAL_AD    = "conditionalAd"
    }
    /**
     * Column of the Ad start tag; it stays null if no start event arrives and is passed unchanged
     * to obtainXmlString.
     */
    private var startColumn: Int? = null
    private val ad: Ad = Ad()
    private var valid = true

    /**
     * Null once the Ad has closed with neither InLine nor Wrapper; before the end tag it returns
     * the partly filled ad.
     */
    override val encapsulatedValue: Ad?
        get() = if (valid) ad else null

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
                startColumn = parser.columnNumber
                ad.id = parser.getAttributeValue(null, ATTRIBUTE_AD_ID)
                ad.adType = parser.getAttributeValue(null, ATTRIBUTE_AD_AD_TYPE)
                // toInt throws NumberFormatException on non-numeric text such as "first"; an
                // absent attribute leaves sequence null.
                ad.sequence = parser.getAttributeValue(null, ATTRIBUTE_AD_SEQUENCE)?.toInt()
                ad.conditionalAd = parser.getAttributeValue(null, ATTRIBUTE_AD_CONDITIONAL_AD)?.let { it.toBooleanPermissive() }
            }

            NEXT_TAG_EVENT -> {
                val tag = parser.name
                // Children receive the current route with Ad appended, so nested parsers can check
                // their ancestors by route.
                val tempRoute = VastParser.addTagToRoute(route, TAG_AD)
                fun parseInLine() {
                    ad.inLine = vastParser.parseElement(InLineParser::class.java, tempRoute)?.encapsulatedValue
                }
                fun parseWrapper() {
                    ad.wrapper = vastParser.parseElement(WrapperParser::class.java, tempRoute)?.encapsulatedValue
                }
                // Other child tags are ignored here, and a second InLine or Wrapper overwrites the
                // value already stored.
                when (tag) {
                    InLineParser.TAG_IN_LINE    -> parseInLine()
                    "Wrapper" -> parseWrapper()
                }
            }

            END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_AD -> {
                        // An Ad needs at least one of InLine or Wrapper. A child parser that
                        // returned null counts as missing, so an InLine rejected by InLineParser
                        // also invalidates the Ad.
                        if (ad.inLine == null && ad.wrapper == null) {
                            valid = false
                        }
                        ad.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }
}
