/*
 * Mutable record: value and attributes are non-null and start empty, while type may stay null.
 */
package ad.vast.model

data class CreativeExtension @JvmOverloads constructor(
    var value: String = "",
    var type: String? = null,
    var attributes: MutableMap<String, String> = mutableMapOf(),
    override var xmlString: String? = null
) : XmlHolder
