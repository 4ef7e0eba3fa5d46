/*
 * Collects the Companion children of a CompanionAds element into one CompanionAds object and
 * checks it when the element closes. Each Companion child is handed to vastParser.parseElement
 * with NonLinearParser2, under a route extended by CompanionAds, and only non-null results are
 * appended. At the closing tag, an element under an InLine route with no kept companion is marked
 * invalid, which makes encapsulatedValue null. The raw XML slice is stored either way.
 */
package vast.parser

import ad.vast.model.CompanionAds
import com.obleno.core.xml.XmlEventType
import com.obleno.core.xml.XmlEventType.END_TAG_EVENT
import com.obleno.core.xml.XmlEventType.NEXT_TAG_EVENT
import com.obleno.core.xml.XmlEventType.START_TAG_EVENT
import vast.VastEventHandler
import vast.VastParser

class CompanionAdsParser : VastEventHandler {
    val companionAds: CompanionAds = CompanionAds()
    var startColumn: Int? = null
    /**
     * Starts true and is only ever set to false, at the closing tag; it is never reset.
     */
    var valid: Boolean = true
    override val encapsulatedValue: CompanionAds?
        get() = if (valid) companionAds else null

    @Suppress("DuplicatedCode")
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                companionAds.required = parser.getAttributeValue(null, ATTRIBUTE_REQUIRED)
            }
            NEXT_TAG_EVENT -> {
                val companionAdsRoute = VastParser.addTagToRoute(route, TAG_COMPANION_ADS)
                if (parser.name == "Companion") {
                    vastParser.parseElement(NonLinearParser2::class.java, companionAdsRoute).encapsulatedValue?.let {
                        // The list is created on the first kept companion, so it stays null when
                        // none survive.
                        if (companionAds.companionList == null) {
                            companionAds.companionList = ArrayList()
                        }
                        companionAds.companionList?.add(it)
                    }
                }
            }
            END_TAG_EVENT -> {
                if (parser.name == TAG_COMPANION_ADS) {
                    // "InLine" is matched anywhere in the route string. Example: under such a
                    // route, two Companion children that both parse to null leave the list null,
                    // so valid becomes false.
                    if (route.contains("InLine")) {
                        // An inline ad needs at least one companion
                        if (companionAds.companionList.isNullOrEmpty()) {
                            valid = false
                        }
                    }
                    companionAds.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_COMPANION_ADS = "CompanionAds"
        const val ATTRIBUTE_REQUIRED = "required"
    }
}
