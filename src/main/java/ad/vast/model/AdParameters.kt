/*
 * Mutable holder for a text value, an xmlEncoded flag and XmlHolder's xmlString, all defaulting to
 * null.
 */
package ad.vast.model

data class AdParameters @JvmOverloads constructor(
    var value: String? = null,
    var xmlEncoded: Boolean? = null,
    override var xmlString: String? = null
): XmlHolder
