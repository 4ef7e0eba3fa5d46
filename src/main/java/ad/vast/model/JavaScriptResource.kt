/*
 * Mutable record holding two optional attributes, a text value that defaults to empty, and the
 * xmlString that XmlHolder requires.
 */
package ad.vast.model

data class JavaScriptResource @JvmOverloads constructor(
    var apiFramework: String? = null,
    var browserOptional: Boolean? = null,
    var value: String = "",
    override var xmlString: String? = null,
) : XmlHolder
