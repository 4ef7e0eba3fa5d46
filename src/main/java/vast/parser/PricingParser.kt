/*
 * Builds one Pricing from a Pricing element. The start tag stores model, currency and the start
 * column, and the text becomes a BigDecimal value. The Pricing end tag then sets xmlString using
 * the saved column.
 */
package vast.parser

import ad.vast.model.Pricing
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

class PricingParser: VastEventHandler {
    companion object {
        const val TAG_PRICING = "Pricing"

        const val ATTRIBUTE_PRICING_MODEL = "model"
        const val ATTRIBUTE_PRICING_CURRENCY = "currency"
    }

    private var startColumn: Int? = null
    private val pricing: Pricing = Pricing()

    override val encapsulatedValue: Pricing get() {
        return pricing
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber

                // Both attributes stay as raw strings and are null when absent.
                pricing.model = parser.getAttributeValue(null, ATTRIBUTE_PRICING_MODEL)
                pricing.currency = parser.getAttributeValue(null, ATTRIBUTE_PRICING_CURRENCY)
            }
            XmlEventType.TEXT_TAG_EVENT -> {
                // Trimming first lets text such as " 12.50 " parse as 12.50; text like "USD 5", or
                // empty text, gives null.
                pricing.value = parser.text.trim().toBigDecimalOrNull()
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_PRICING -> {
                        pricing.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
