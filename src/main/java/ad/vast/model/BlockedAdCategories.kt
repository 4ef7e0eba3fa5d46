/*
 * Mutable holder for an authority and a value, plus XmlHolder's xmlString, all defaulting to null.
 */
package ad.vast.model

data class BlockedAdCategories @JvmOverloads constructor(
    var authority: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : XmlHolder
