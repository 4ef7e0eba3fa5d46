/*
 * Holds a type and XmlHolder's xmlString; only value is non-null, defaulting to an empty string.
 */
package ad.vast.model

data class Survey @JvmOverloads constructor(
    var value: String = "",
    var type: String? = null,
    override var xmlString: String? = null
) : XmlHolder
