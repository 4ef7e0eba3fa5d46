/*
 * Mutable holder for a text value and an id, plus XmlHolder's xmlString, all defaulting to null.
 */
package ad.vast.model

data class Advertiser @JvmOverloads constructor(
    var value: String? = null,
    var id: String? = null,
    override var xmlString: String? = null
) : XmlHolder
