/*
 * Fills one VastExtension as events arrive. It reads some known children itself and hands
 * Verification elements to VerificationParser. A counter of open AdVerifications decides which
 * Verification children and which text belong to the extension. The extension is returned even
 * when nothing was found in it.
 */
package vast.parser

import ad.vast.model.VastExtension
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * Handles one Extension element into a VastExtension: its type attribute, its text, and the
 * AdVerifications, AdContext, Position and CompanionZoneId children that the SDK reads.
 */
class ExtensionParser : VastEventHandler {
    companion object {
        const val TAG_EXTENSION = "Extension"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        const val TAG_AD_CONTEXT = "AdContext"
        const val TAG_POSITION = "Position"
        const val TAG_COMPANION_ZONE_ID = "CompanionZoneId"
        const val ATTRIBUTE_TYPE = "type"
    }

    private var startColumn: Int? = null
    /**
     * Number of AdVerifications elements currently open. It rises on their start tag and falls on
     * their end tag, which reaches this handler because AdVerifications is not consumed.
     */
    private var adVerificationsDepth = 0
    val extension = VastExtension()

    override val encapsulatedValue: VastExtension
        get() = extension

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                extension.type = parser.getAttributeValue(null, ATTRIBUTE_TYPE)
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                val extensionRoute = VastParser.addTagToRoute(route, TAG_EXTENSION)
                when (parser.name) {
                    TAG_AD_VERIFICATIONS -> {
                        // The list is created on the first AdVerifications, so an empty
                        // AdVerifications still leaves a non-null, empty list.
                        adVerificationsDepth++
                        if (extension.adVerifications == null) extension.adVerifications = mutableListOf()
                    }
                    "Verification" -> {
                        // A Verification outside any AdVerifications, or inside a second
                        // AdVerifications nested in the first, is passed over. Its children then
                        // reach this handler as ordinary events.
                        if (adVerificationsDepth == 1) {
                            // The verification's route is the route passed in plus
                            // "Extension/AdVerifications".
                            val verification = vastParser.parseElement(VerificationParser::class.java, VastParser.addTagToRoute(extensionRoute, TAG_AD_VERIFICATIONS)).encapsulatedValue
                            extension.adVerifications?.add(verification)
                        }
                    }
                    // parseStringElement consumes these children up to their end tags, so their
                    // text never reaches the TEXT branch below.
                    TAG_AD_CONTEXT -> extension.adContext = vastParser.parseStringElement()
                    TAG_POSITION -> extension.position = vastParser.parseStringElement()
                    TAG_COMPANION_ZONE_ID -> extension.companionZoneId = vastParser.parseStringElement()
                }
            }
            XmlEventType.TEXT_TAG_EVENT -> {
                // Text inside AdVerifications is kept out of the value. Any other text replaces
                // it, and the last text event wins.
                if (adVerificationsDepth == 0) extension.value = parser.text.trim()
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_AD_VERIFICATIONS -> adVerificationsDepth--
                    TAG_EXTENSION -> {
                        // Only the Extension's own end tag sets xmlString; end tags of unconsumed
                        // children arrive here too.
                        extension.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
