/*
 * Mutable holder for a text value and a version, plus XmlHolder's xmlString, all defaulting to
 * null.
 */
package ad.vast.model

data class AdSystem @JvmOverloads constructor(
    var value: String? = null,
    var version: String? = null,
    override var xmlString: String? = null
) : XmlHolder
