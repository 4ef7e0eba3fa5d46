/*
 * Mutable holder for a text value and a creativeType, plus XmlHolder's xmlString, all defaulting
 * to null.
 */
package ad.vast.model

data class StaticResource @JvmOverloads constructor(
    var value: String? = null,
    var creativeType: String? = null,
    override var xmlString: String? = null
) : XmlHolder
