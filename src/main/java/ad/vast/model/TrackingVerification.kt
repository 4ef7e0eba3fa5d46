/*
 * Mutable holder for an event and a value, plus XmlHolder's xmlString, all defaulting to null.
 */
package ad.vast.model

data class TrackingVerification @JvmOverloads constructor(
    var event: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : XmlHolder
