/*
 * Mutable holder for an interactive creative file's value and attributes, all nullable, with
 * xmlString satisfying XmlHolder.
 */
package ad.vast.model

data class InteractiveCreativeFile @JvmOverloads constructor(
    var value: String? = null,
    var type: String? = null,
    var apiFramework: String? = null,
    var variableDuration: Boolean? = null,
    override var xmlString: String? = null
) : XmlHolder
