/*
 * Holds a string value, optional apiFramework and type, and an XmlHolder string.
 */
package ad.vast.model

data class ExecutableResource @JvmOverloads constructor(
    var apiFramework: String? = null,
    var type: String? = null,
    var value: String = "",
    override var xmlString: String? = null,
): XmlHolder
