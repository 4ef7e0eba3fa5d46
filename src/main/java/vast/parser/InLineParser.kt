/*
 * Assembles one InLine from the children of an InLine element. Simple text children are read with
 * parseStringElement, and structured children go to their own parsers through parseElement with
 * InLine appended to the route. Container tags such as Creatives, Extensions and AdVerifications
 * only create a list or change a depth counter, so that their Creative, Extension and Verification
 * children can be collected. The closing InLine tag marks the result invalid when it has no
 * impression or no valid creative, unless vastParser.isWrapper is set. encapsulatedValue is then
 * null, which AdParser treats as a missing InLine.
 */
package vast.parser

import ad.vast.model.InLine
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.NEXT_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT
import com.obleno.core.xml.UnexpectedValueException
import com.obleno.core.xml.XmlParseException
import org.xmlpull.v1.XmlPullParserException
import vast.VastEventHandler
import vast.VastParser
import java.io.IOException

/**
 * Handles events for one InLine element; children are dispatched by tag name and the result is
 * built into a single InLine.
 */
internal class InLineParser : VastEventHandler {
    companion object {
        const val TAG_IN_LINE      = "InLine"
        const val TAG_CREATIVES    = "Creatives"
        const val TAG_ERROR        = "Error"
        const val TAG_DESCRIPTION  = "Description"
        const val TAG_AD_TITLE     = "AdTitle"
        const val TAG_AD_SERVING_ID = "AdServingId"
        const val TAG_EXTENSIONS   = "Extensions"
        const val TAG_EXPIRES      = "Expires"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
    }

    /**
     * Kept beside creatives so the end-tag check can ask each creative parser whether it is valid;
     * a parser is stored only when it produced a value.
     */
    private val creativeParsers = mutableListOf<CreativeParser>()
    private var startColumn: Int? = null
    /**
     * Counts open Creatives elements. Creative children are parsed only at depth 1, so a Creative
     * outside Creatives is skipped.
     */
    private var creativesDepth = 0
    private val inLineValue = InLine()
    private var valid = true //If not valid, we ignore that InLine element

    override val encapsulatedValue: InLine?
        get() = if (valid) inLineValue else null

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
            }

            NEXT_TAG_EVENT -> {
                val tempRoute = VastParser.addTagToRoute(route, TAG_IN_LINE)
                when (parser.name) {
                    TAG_AD_VERIFICATIONS -> {
                        // The list is created once, even for an empty AdVerifications, so later
                        // Verification children have a list to join. A Verification that arrives
                        // while the list is still null is dropped by the safe call.
                        if (inLineValue.adVerifications == null) {
                            inLineValue.adVerifications = arrayListOf()
                        }
                    }

                    "Survey" -> {
                        inLineValue.survey = vastParser.parseElement(SurveyParser::class.java, tempRoute).encapsulatedValue
                    }

                    TAG_CREATIVES -> {
                        creativesDepth++
                    }
                    "AdSystem" -> {
                        inLineValue.adSystem = vastParser.parseElement(AdSystemParser::class.java, tempRoute).encapsulatedValue
                    }
                    TAG_AD_SERVING_ID -> {
                        // An element with no text yields an empty title rather than null.
                        inLineValue.adServingId = vastParser.parseStringElement() ?: ""
                    }
                    "Verification" -> {
                        // A null verification returns from onVastParserEvent for this event only;
                        // later events are still delivered.
                        val verification = vastParser.parseElement(VerificationParser::class.java, VastParser.addTagToRoute(tempRoute, TAG_AD_VERIFICATIONS)).encapsulatedValue ?: return
                        inLineValue.adVerifications?.add(verification)
                    }
                    TAG_DESCRIPTION -> {
                        inLineValue.description = vastParser.parseStringElement()
                    }
                    TAG_ERROR -> {
                        // The list is created before the text is read, so an Error with no text
                        // still leaves an empty list and then returns early without adding
                        // anything.
                        if (inLineValue.errors == null) inLineValue.errors = mutableListOf()
                        val errorValue = vastParser.parseStringElement() ?: return
                        inLineValue.errors?.add(errorValue)
                    }
                    "Category" -> {
                        // The categories list is created only when at least one Category yields a
                        // non-null value.
                        val category = vastParser.parseElement(CategoryParser::class.java, tempRoute).encapsulatedValue ?: return
                        if (inLineValue.categories == null) {
                            inLineValue.categories = arrayListOf()
                        }
                        inLineValue.categories?.add(category)
                    }
                    TAG_EXTENSIONS -> {
                        if (inLineValue.extensions == null) inLineValue.extensions = mutableListOf()
                    }
                    TAG_EXPIRES -> {
                        // Kept outside the try so the thrown UnexpectedValueException can report the
                        // text that failed to parse.
                        var expiresValue = ""
                        try {
                            expiresValue = vastParser.parseStringElement() ?: ""
                            // Expires must be a whole number: "3600" is stored as 3600, while "1h"
                            // or empty text throws UnexpectedValueException carrying that text and
                            // the tag name.
                            inLineValue.expires = expiresValue.toInt()
                        } catch (e: NumberFormatException) {
                            throw UnexpectedValueException(expiresValue, TAG_EXPIRES)
                        }
                    }
                    TAG_AD_TITLE -> {
                        inLineValue.adTitle = vastParser.parseStringElement() ?: ""
                    }
                    "ViewableImpression" -> {
                        inLineValue.viewableImpression = vastParser.parseElement(ViewableImpressionParser::class.java, tempRoute).encapsulatedValue
                    }
                    "Pricing" -> {
                        inLineValue.pricing = vastParser.parseElement(PricingParser::class.java, tempRoute).encapsulatedValue
                    }
                    "Extension" -> {
                        val extension = vastParser.parseElement(ExtensionParser::class.java, VastParser.addTagToRoute(tempRoute, TAG_EXTENSIONS)).encapsulatedValue ?: return
                        inLineValue.extensions?.add(extension)
                    }
                    "Creative" -> {
                        // A creative is added only when its parser returns a value, and the parser
                        // itself is kept for the validity check at the end tag.
                        if (creativesDepth == 1) {
                            val creativeParser = vastParser.parseElement(CreativeParser::class.java, VastParser.addTagToRoute(tempRoute, TAG_CREATIVES))
                            creativeParser.encapsulatedValue?.let {
                                inLineValue.creatives.add(it)
                                creativeParsers.add(creativeParser)
                            }
                        }
                    }
                    "Advertiser" -> {
                        inLineValue.advertiser = vastParser.parseElement(AdvertiserParser::class.java, tempRoute).encapsulatedValue
                    }
                    "Impression" -> {
                         // Impressions that parse to null are skipped; at least one must remain
                         // for the InLine to be valid.
                         vastParser.parseElement(ImpressionParser::class.java, tempRoute).encapsulatedValue?.let {
                             inLineValue.impressions.add(it)
                        }
                    }
                }
            }

            TEXT_TAG_EVENT -> {
                // The trimmed text is discarded, so text placed directly inside InLine is not
                // stored.
                parser.text.trim()
            }

            END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_CREATIVES -> {
                        // Decrementing here lets a later Creatives block start again at depth 1.
                        creativesDepth--
                    }

                    TAG_IN_LINE -> {
                        if (inLineValue.impressions.isEmpty()) {
                            valid = false
                        }

                        // For example, two creatives whose parsers are both invalid fail this
                        // check, while a single valid creative is enough to pass.
                        if (inLineValue.creatives.isEmpty() || !creativeParsers.any { it.valid }) {
                            valid = false
                        }

                        // For a wrapper response this overrides both checks above, and the InLine
                        // is kept whatever they found.
                        if(vastParser.isWrapper) valid = true

                        inLineValue.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }
}
