/*
 * Builds a Wrapper model from one Wrapper element, the kind of ad that points to another VAST
 * document. The start tag reads three attributes with defaults, and each child tag is then stored
 * as text or handed to its own parser, with list fields created on first use. Two depth counters,
 * one for AdVerifications and one for Creatives, rise on those start tags and fall on their end
 * tags. Verification and Creative children are only collected at depth 1. At the closing Wrapper
 * tag the wrapper is kept only if it has a VASTAdTagURI, and encapsulatedValue returns null from
 * then on if not.
 */
package vast.parser

import ad.vast.model.BlockedAdCategories
import ad.vast.model.Creative
import ad.vast.model.VastExtension
import ad.vast.model.Impression
import ad.vast.model.Verification
import ad.vast.model.Wrapper
import app.util2.toBooleanPermissive
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

internal class WrapperParser : VastEventHandler {
    private var lineNumber: Int? = null
    /**
     * Number of open Creatives elements. Creative children count only while it is 1.
     */
    private var creativesDepth: Int = 0
    /**
     * Number of open AdVerifications elements. Verification children count only while it is 1.
     */
    private var adVerificationsDepth: Int = 0
    /**
     * Starts true and only turns false when the Wrapper closes without an ad tag URI.
     */
    private var valid = true
    private val wrapper = Wrapper()

    override val encapsulatedValue: Wrapper? get() {
        return if (!valid) {
            null
        } else {
            wrapper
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
                // Present attributes go through toBooleanPermissive. When an attribute is absent,
                // followAdditionalWrappers becomes true, allowMultipleAds becomes false and
                // fallbackOnNoAd becomes null, which leaves it unspecified.
                parser.getAttributeValue(null, ATTRIBUTE_FOLLOW_ADDITIONAL_WRAPPERS)?.let {
                    wrapper.followAdditionalWrappers = it.toBooleanPermissive()
                } ?: run {
                    wrapper.followAdditionalWrappers = true
                }
                parser.getAttributeValue(null, ATTRIBUTE_ALLOW_MULTIPLE_ADS)?.let {
                    wrapper.allowMultipleAds = it.toBooleanPermissive()
                } ?: run {
                    wrapper.allowMultipleAds = false
                }
                parser.getAttributeValue(null, ATTRIBUTE_FALLBACK_ON_NO_AD)?.let {
                    wrapper.fallbackOnNoAd = it.toBooleanPermissive()
                } ?: run {
                    wrapper.fallbackOnNoAd = null
                }
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                // Child parsers receive the route with Wrapper appended, and list children also
                // get their container tag appended.
                val newRoute = VastParser.addTagToRoute(route, TAG_WRAPPER)
                val elementName = parser.name
                // Events whose tag name is null are ignored.
                if (elementName != null) {
                    when (elementName) {
                        "AdSystem" -> {
                            // AdSystem and Pricing are assigned directly, so a null result from
                            // their parsers clears any earlier value.
                            wrapper.adSystem =
                                vastParser.parseElement(AdSystemParser::class.java, newRoute).encapsulatedValue
                        }
                        "Pricing" -> {
                            wrapper.pricing =
                                vastParser.parseElement(PricingParser::class.java, newRoute).encapsulatedValue
                        }
                        TAG_AD_VERIFICATIONS -> {
                            // The depth goes up before the list is ensured, so the Verification
                            // children that follow see depth 1.
                            adVerificationsDepth++
                            wrapper.adVerifications ?: ArrayList<Verification>().apply {
                                wrapper.adVerifications = this
                            }
                        }
                        "Verification" -> {
                            // A Verification inside a nested AdVerifications is skipped, and a
                            // null result is dropped without ending the handler call.
                            if (adVerificationsDepth == 1) {
                                vastParser.parseElement(
                                    VerificationParser::class.java,
                                    route = VastParser.addTagToRoute(
                                        newRoute,
                                        TAG_AD_VERIFICATIONS,
                                    ),
                                ).encapsulatedValue?.let {
                                    wrapper.adVerifications?.add(it)
                                }
                            }
                        }
                        TAG_CREATIVES -> {
                            creativesDepth++
                            wrapper.creatives ?: ArrayList<Creative>().apply {
                                wrapper.creatives = this
                            }
                        }
                        "Creative" -> {
                            if (creativesDepth == 1) {
                                // If CreativeParser yields null, the return skips the add and ends
                                // this event's handling.
                                wrapper.creatives?.add(
                                    vastParser.parseElement(
                                        CreativeParser::class.java,
                                        VastParser.addTagToRoute(newRoute, TAG_CREATIVES),
                                    ).encapsulatedValue ?: return,
                                )
                            }
                        }
                        "BlockedAdCategories" -> {
                            // A null category result returns before the list is touched, so no
                            // empty list is created for it.
                            val blockedAdCategories = vastParser.parseElement(
                                BlockedAdCategoriesParser::class.java,
                                newRoute,
                            ).encapsulatedValue ?: return
                            wrapper.blockedAdCategories ?: ArrayList<BlockedAdCategories>().apply {
                                wrapper.blockedAdCategories = this
                            }
                            wrapper.blockedAdCategories?.add(blockedAdCategories)
                        }
                        "Extensions" -> {
                            // Extensions only makes sure the list exists. The Extension children
                            // fill it.
                            wrapper.extensions ?: ArrayList<VastExtension>().apply { wrapper.extensions = this }
                        }
                        "Extension" -> {
                            // The extension is parsed even when no Extensions tag came first. In
                            // that case extensions is still null and the safe call drops the
                            // result.
                            val extension = vastParser.parseElement(ExtensionParser::class.java, VastParser.addTagToRoute(newRoute, TAG_EXTENSIONS)).encapsulatedValue ?: return
                            wrapper.extensions?.add(extension)
                        }
                        "Impression" -> {
                            val impression = vastParser.parseElement(
                                ImpressionParser::class.java,
                                newRoute,
                            ).encapsulatedValue ?: return
                            wrapper.impressions ?: ArrayList<Impression>().apply {
                                wrapper.impressions = this
                            }
                            wrapper.impressions?.add(impression)
                        }
                        "ViewableImpression" -> {
                            // As with AdSystem, a null result overwrites any earlier viewable
                            // impression.
                            wrapper.viewableImpression =
                                vastParser.parseElement(
                                    ViewableImpressionParser::class.java,
                                    newRoute,
                                ).encapsulatedValue
                        }
                        TAG_VAST_AD_TAG_URI -> {
                            // A missing URI becomes an empty string, which makes the wrapper
                            // invalid at the closing tag.
                            wrapper.vastAdTagUri = vastParser.parseStringElement() ?: ""
                        }
                        TAG_ERROR -> {
                            wrapper.errors ?: ArrayList<String>().apply {
                                wrapper.errors = this
                            }
                            // An Error with no text is stored as an empty string, unlike at the
                            // document level, where such errors are skipped.
                            wrapper.errors?.add(vastParser.parseStringElement() ?: "")
                        }
                    }
                }
            }

            XmlEventType.END_TAG_EVENT -> {
                val elementName = parser.name
                if (elementName != null) {
                    when (elementName) {
                        TAG_AD_VERIFICATIONS -> {
                            // Closing AdVerifications lowers the depth, so a Verification outside
                            // it at depth 0 is no longer collected.
                            adVerificationsDepth--
                        }
                        TAG_CREATIVES -> {
                            creativesDepth--
                        }

                        TAG_WRAPPER -> {
                            // A wrapper without an ad tag URI cannot be followed
                            if (wrapper.vastAdTagUri.isEmpty()) {
                                valid = false
                            }
                            // The XML slice is recorded even for a wrapper that has just been
                            // marked invalid.
                            wrapper.xmlString =
                                VastEventHandler.obtainXmlString(
                                    vastParser.xmlString,
                                    lineNumber,
                                    parser.columnNumber,
                                )
                        }
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        const val TAG_WRAPPER = "Wrapper"
        const val ATTRIBUTE_ALLOW_MULTIPLE_ADS = "allowMultipleAds"
        const val ATTRIBUTE_FALLBACK_ON_NO_AD = "fallbackOnNoAd"
        const val ATTRIBUTE_FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers"
        const val TAG_CREATIVES = "Creatives"
        const val TAG_VAST_AD_TAG_URI = "VASTAdTagURI"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        const val TAG_ERROR = "Error"
        const val TAG_EXTENSIONS = "Extensions"
    }
}
