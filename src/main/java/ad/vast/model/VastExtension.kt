package ad.vast.model

/**
 * Element to allow companies and partners to create extensions to VAST.
 */
data class VastExtension @JvmOverloads constructor(

    var type: String? = null,

    var value: String = "",

    var adVerifications: MutableList<Verification>? = null,

    var adContext: String? = null,

    var position: String? = null,

    var companionZoneId: String? = null,

    override var xmlString: String? = null
) : XmlHolder
