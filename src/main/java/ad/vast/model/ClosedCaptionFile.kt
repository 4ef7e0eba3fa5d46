package ad.vast.model

/**
 * Closed caption file with the following attributes
 *   type: MIME type
 *   language: closed captioning language
 */
data class ClosedCaptionFile @JvmOverloads constructor(var value: String? = null, var type: String? = null, var language: String? = null, override var xmlString: String? = null) : XmlHolder
