/*
 * Holds the ads, version and error strings of a VAST document, with a builder that parses raw XML
 * into one. Set the XML string and the invalid-payload flag on the builder, then call build, which
 * tries the "VAST" root and retries with "DAAST" only if that parse throws.
 */
package ad.vast.model

import com.ad.core.adFetcher.model.Ad
import vast.VastParser
import vast.parser.VastDocument

data class VastContainer @JvmOverloads constructor(

    var ads: MutableList<Ad>? = null,

    var version: String? = null,

    var errorList: MutableList<String>? = null,

    override var xmlString: String? = null
) : XmlHolder {
    class VastContainerBuilder {

        /**
         * Handed to every VastParser that build creates; false unless set.
         */
        var acceptInvalidPayload: Boolean = false
            private set

        fun acceptInvalidPayload(acceptInvalidPayload: Boolean): VastContainer.VastContainerBuilder {
            this.acceptInvalidPayload = acceptInvalidPayload
            return this
        }

        var vastXMLContentString: String? = null
            private set

        fun vastXMLContentString(vastXMLContentString: String): VastContainer.VastContainerBuilder {
            this.vastXMLContentString = vastXMLContentString
            return this
        }

        // Parses the content as VAST first and falls back to DAAST if that fails
        fun build(): VastContainer? {
            // A null XML string skips both parses, and a VAST parse that returns normally ends
            // build without trying DAAST.
            try {
                vastXMLContentString?.let {
                    val vastParser = VastParser(it, acceptInvalidPayload)
                    val result = vastParser.parse(VastDocument::class.java, "VAST")
                    return result.encapsulatedValue
                }
            } catch (e: Exception) {
                try {
                    vastXMLContentString?.let {
                        val vastParser = VastParser(it, acceptInvalidPayload)
                        val daastResult = vastParser.parse(VastDocument::class.java, "DAAST")
                        return daastResult.encapsulatedValue
                    }
                } catch (e1: Exception) {
                }
            }
            // Reached when no string was set or both parses threw; the DAAST exception is dropped.
            return null
        }
    }
}
