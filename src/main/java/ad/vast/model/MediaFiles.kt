package ad.vast.model

/**
 * The MediaFiles element of a Linear.
 */
data class MediaFiles @JvmOverloads constructor(
    var mediaFileList: MutableList<MediaFile>? = null,
    var mezzanine: MezzanineData? = null,
    var interactiveCreativeFiles: MutableList<InteractiveCreativeFile>? = null,
    var closedCaptionFiles: MutableList<ClosedCaptionFile>? = null,
    override var xmlString: String? = null
) : XmlHolder
