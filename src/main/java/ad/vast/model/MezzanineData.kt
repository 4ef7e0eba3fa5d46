package ad.vast.model

/**
 * The Mezzanine file of a Linear: the raw, high quality media that ad-stitching servers
 * transcode from.
 */
data class MezzanineData @JvmOverloads constructor(
    var value: String? = null,
    var delivery: String? = null,
    var type: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var codec: String? = null,
    var id: String? = null,
    var fileSize: Int? = null,
    var mediaType: String? = null,
    override var xmlString: String? = null
) : XmlHolder
