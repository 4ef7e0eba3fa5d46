/*
 * Builds one Creative from pull-parser events for a Creative element. The start tag reads id,
 * adId, apiFramework and sequence. Each child start tag is dispatched by name, mostly to a
 * dedicated child parser through vastParser.parseElement, with the route extended by Creative. The
 * end tag sets the validity flags and xmlString. Several steps apply only when the incoming route
 * contains InLine. The CreativeExtensions depth counter relies on its increments and decrements
 * pairing across NEXT_TAG and END_TAG events.
 */
package vast.parser

import ad.vast.model.Creative
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * Creative related data is handled in this class. Events from Vast parser, XmlPullParser,
 * trigger onVastParserEvent function. When the data for Creative tag is valid,
 * it is available as encapsulatedValue of this handler
 */
class CreativeParser : VastEventHandler {
    companion object {
        const val TAG_CREATIVE = "Creative"
        const val ATTRIBUTE_CREATIVE_ID = "id"
        const val ATTRIBUTE_CREATIVE_AD_ID = "adId"
        const val ATTRIBUTE_CREATIVE_SEQUENCE = "sequence"
        const val ATTRIBUTE_CREATIVE_API_FRAMEWORK = "apiFramework"
        const val TAG_CREATIVE_EXTENSIONS = "CreativeExtensions"
    }

    /**
     * Cleared at an InLine Creative end tag when the Creative has no linear, non-linear or
     * companion part; encapsulatedValue then yields null.
     */
    var valid: Boolean = true
    /**
     * True when an InLine Creative holds linear or non-linear content; a companion-only Creative
     * leaves valid true but sets this false.
     */
    internal var isEssentialValid = true
    private val creative: Creative = Creative()
    /**
     * Number of CreativeExtensions elements currently open under an InLine route; only
     * CreativeExtension tags seen at depth 1 are collected.
     */
    private var depth: Int = 0
    var lineNumber: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                creative.creativeId = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_ID)
                creative.adId = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_AD_ID)
                creative.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_API_FRAMEWORK)
                // With no sequence attribute the block is skipped and sequence is left as the new
                // Creative holds it; a value of "2" gives 2.
                parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_SEQUENCE)?.let {
                    try {
                        creative.sequence = it.toInt()
                    } catch (exception: Exception) {
                        // an unparsable sequence falls back to 0 below
                    }

                    if(creative.sequence == null) {
                        creative.sequence = 0
                    }
                }
            } // end START_TAG_EVENT

            XmlEventType.NEXT_TAG_EVENT -> {
                val creativeRoute = VastParser.addTagToRoute(route, TAG_CREATIVE)
                // Substring match on the route, so any route containing InLine counts.
                val inline = route.contains("InLine")
                when (parser.name) {
                    "Linear" -> {
                        creative.linear = vastParser.parseElement(LinearParser::class.java, creativeRoute)?.encapsulatedValue
                    }
                    TAG_CREATIVE_EXTENSIONS -> {
                        if (inline) {
                            depth++
                            if (creative.creativeExtensions == null) {
                                // Created only when absent, so the first InLine CreativeExtensions
                                // makes the list and later ones keep adding to it.
                                creative.creativeExtensions = ArrayList()
                            }
                        }
                    }
                    "NonLinearAds" -> {
                        creative.nonLinearAds = vastParser.parseElement(NonLinearAdsParser::class.java, creativeRoute)?.encapsulatedValue
                    }
                    "CreativeExtension" -> {
                        // only direct children of the first CreativeExtensions level are collected
                        if (inline && depth == 1) {
                            vastParser.parseElement(
                                CreativeExtensionParser2::class.java,
                                VastParser.addTagToRoute(creativeRoute, TAG_CREATIVE_EXTENSIONS)
                            ).encapsulatedValue?.let {
                                creative.creativeExtensions?.add(it)
                            }
                        }
                    }
                    "CompanionAds" -> {
                        creative.companionAds = vastParser.parseElement(CompanionAdsParser::class.java, creativeRoute)?.encapsulatedValue
                    }
                    "UniversalAdId" -> {
                        if (inline) {
                            // UniversalAdId is parsed only under InLine; elsewhere the tag is
                            // ignored here.
                            creative.universalAdId = vastParser.parseElement(UniversalAdIdParser::class.java, creativeRoute).encapsulatedValue
                        }
                    }
                }
            } // end NEXT_TAG_EVENT

            XmlEventType.END_TAG_EVENT -> {
                val inline = route.contains("InLine")
                when (parser.name) {
                    TAG_CREATIVE_EXTENSIONS -> {
                        if (inline) {
                            // Pairs with the increment on the start event; for example,
                            // CreativeExtensions opened twice and then closed once leaves depth at
                            // 1.
                            depth--
                        } // end if (inline) {
                    }
                    TAG_CREATIVE -> {
                        if (inline) {
                            if(creative.linear == null && creative.nonLinearAds == null && creative.companionAds == null) {
                                valid = false
                            }
                            isEssentialValid = creative.linear != null || creative.nonLinearAds != null
                        }
                        // xmlString is set for every Creative end tag, InLine or not, using the
                        // start and end column positions.
                        creative.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, lineNumber, parser.columnNumber)
                    }
                }
            }
            XmlEventType.TEXT_TAG_EVENT -> {

            }
            else -> {}
        } // end Switch vastParserEvent
    }

    /**
     * Evaluated on each read, so it turns null as soon as valid is false.
     */
    override val encapsulatedValue: Creative?
        get() = if (valid) creative else null
}
