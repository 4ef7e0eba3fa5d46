package vast.parser

import ad.vast.model.BlockedAdCategories
import ad.vast.model.Creative
import ad.vast.model.Extension
import ad.vast.model.Impression
import ad.vast.model.Verification
import ad.vast.model.Wrapper
import app.util2.toBooleanPermissive
import com.obleno.core.xml.c_2
import vast.VastEventHandler
import vast.VastParser

/**
 * Builds a Wrapper ad. getEncapsulatedValue yields null once the closing Wrapper tag finds no
 * VASTAdTagURI, and valid never returns to true.
 */
internal class WrapperParser : VastEventHandler {
    private var lineNumber: Int? = null
    /**
     * Creative and Verification are collected only at depth 1, exactly one level inside Creatives
     * or AdVerifications. A nested Creatives or AdVerifications raises the depth, so its children
     * are skipped.
     */
    private var creativesDepth: Int = 0
    private var adVerificationsDepth: Int = 0
    private var valid = true
    private val encapsulatedValue = Wrapper()

    override fun getEncapsulatedValue(): Wrapper? {
        return if (!valid) {
            null
        } else {
            encapsulatedValue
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
                // When an attribute is absent, the defaults are followAdditionalWrappers true,
                // allowMultipleAds false and fallbackOnNoAd null. Present values pass through
                // toBooleanPermissive.
                parser.getAttributeValue(null, ATTRIBUTE_FOLLOW_ADDITIONAL_WRAPPERS)?.let {
                    encapsulatedValue.followAdditionalWrappers = it.toBooleanPermissive()
                } ?: run {
                    encapsulatedValue.followAdditionalWrappers = true
                }
                parser.getAttributeValue(null, ATTRIBUTE_ALLOW_MULTIPLE_ADS)?.let {
                    encapsulatedValue.allowMultipleAds = it.toBooleanPermissive()
                } ?: run {
                    encapsulatedValue.allowMultipleAds = false
                }
                parser.getAttributeValue(null, ATTRIBUTE_FALLBACK_ON_NO_AD)?.let {
                    encapsulatedValue.fallbackOnNoAd = it.toBooleanPermissive()
                } ?: run {
                    encapsulatedValue.fallbackOnNoAd = null
                }
            }
            c_2.NEXT_TAG_EVENT -> {
                val newRoute = VastParser.addTagToRoute(route, TAG_WRAPPER)
                val elementName = parser.name
                // Elements without a name are ignored.
                if (elementName != null) {
                    when (elementName) {
                        "AdSystem" -> {
                            // A repeated AdSystem, Pricing or ViewableImpression replaces the
                            // earlier value, and a null result clears it.
                            encapsulatedValue.adSystem =
                                vastParser.parseElement(AdSystemParser::class.java, newRoute).adSystem
                        }
                        "Pricing" -> {
                            encapsulatedValue.pricing =
                                vastParser.parseElement(PricingParser::class.java, newRoute).pricing
                        }
                        TAG_AD_VERIFICATIONS -> {
                            adVerificationsDepth++
                            encapsulatedValue.adVerifications ?: ArrayList<Verification>().apply {
                                encapsulatedValue.adVerifications = this
                            }
                        }
                        "Verification" -> {
                            if (adVerificationsDepth == 1) {
                                vastParser.parseElement(
                                    VerificationParser::class.java,
                                    route = VastParser.addTagToRoute(
                                        newRoute,
                                        TAG_AD_VERIFICATIONS,
                                    ),
                                ).encapsulatedValue?.let {
                                    // A Verification that parses to null is skipped without ending
                                    // the event.
                                    encapsulatedValue.adVerifications?.add(it)
                                }
                            }
                        }
                        TAG_CREATIVES -> {
                            creativesDepth++
                            encapsulatedValue.creatives ?: ArrayList<Creative>().apply {
                                encapsulatedValue.creatives = this
                            }
                        }
                        "Creative" -> {
                            if (creativesDepth == 1) {
                                // A Creative that parses to null returns and ends this event
                                // without adding anything. Its route gets Wrapper and then
                                // Creatives.
                                encapsulatedValue.creatives?.add(
                                    vastParser.parseElement(
                                        CreativeParser::class.java,
                                        VastParser.addTagToRoute(newRoute, TAG_CREATIVES),
                                    ).encapsulatedValue ?: return,
                                )
                            }
                        }
                        "BlockedAdCategories" -> {
                            // A BlockedAdCategories that parses to null returns before the list is
                            // created.
                            val blockedAdCategories = vastParser.parseElement(
                                BlockedAdCategoriesParser::class.java,
                                newRoute,
                            ).blockedAdCategories ?: return
                            encapsulatedValue.blockedAdCategories ?: ArrayList<BlockedAdCategories>().apply {
                                encapsulatedValue.blockedAdCategories = this
                            }
                            encapsulatedValue.blockedAdCategories?.add(blockedAdCategories)
                        }
                        "Extensions" -> {
                            // Extensions only creates the list. An Extension seen before any
                            // Extensions finds a null list, and the safe call drops it.
                            encapsulatedValue.extensions ?: ArrayList<Extension>().apply { encapsulatedValue.extensions = this }
                        }
                        "Extension" -> {
                            // The route gets Wrapper and then Extensions, and an Extension that
                            // parses to null is dropped.
                            val extension = vastParser.parseElement(ExtensionParser::class.java, VastParser.addTagToRoute(newRoute, TAG_EXTENSIONS)).extension ?: return
                            encapsulatedValue.extensions?.add(extension)
                        }
                        "Impression" -> {
                            // An Impression that parses to null ends this event before the list is
                            // created.
                            val impression = vastParser.parseElement(
                                ImpressionParser::class.java,
                                newRoute,
                            ).encapsulatedValue ?: return
                            encapsulatedValue.impressions ?: ArrayList<Impression>().apply {
                                encapsulatedValue.impressions = this
                            }
                            encapsulatedValue.impressions?.add(impression)
                        }
                        "ViewableImpression" -> {
                            encapsulatedValue.viewableImpression =
                                vastParser.parseElement(
                                    ViewableImpressionParser::class.java,
                                    newRoute,
                                ).viewableImpression
                        }
                        TAG_VAST_AD_TAG_URI -> {
                            // Missing text becomes an empty string, which makes the wrapper
                            // invalid at its closing tag.
                            encapsulatedValue.vastAdTagUri = vastParser.parseStringElement() ?: ""
                        }
                        TAG_ERROR -> {
                            encapsulatedValue.errors ?: ArrayList<String>().apply {
                                encapsulatedValue.errors = this
                            }
                            // An Error with null text is still stored, as an empty string.
                            encapsulatedValue.errors?.add(vastParser.parseStringElement() ?: "")
                        }
                    }
                }
            }

            c_2.END_TAG_EVENT -> {
                val elementName = parser.name
                if (elementName != null) {
                    when (elementName) {
                        TAG_AD_VERIFICATIONS -> {
                            adVerificationsDepth--
                        }
                        TAG_CREATIVES -> {
                            creativesDepth--
                        }

                        TAG_WRAPPER -> {
                            // A wrapper without an ad tag URI cannot be followed
                            if (encapsulatedValue.vastAdTagUri.isEmpty()) {
                                valid = false
                            }
                            encapsulatedValue.xmlString =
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
