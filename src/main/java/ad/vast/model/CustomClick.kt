/*
 * Holds a string value, optional id and overridden XmlHolder string.
 */
package ad.vast.model

data class CustomClick @JvmOverloads constructor(
    var value: String = "",
    var id: String? = null,
    override var xmlString: String? = null
): XmlHolder
