/*
 * Builds one MediaFile from pull-parser events. The start tag copies every attribute, converting
 * numbers with 0 for unparsable text and booleans with toBooleanPermissive. The text event
 * supplies the trimmed value, and the MediaFile end tag decides validity and sets xmlString. The
 * raw delivery, type, width and height strings are kept in fields because the end-tag checks need
 * to know whether each attribute existed, not only its converted value. encapsulatedValue yields
 * null once valid is false.
 */
package vast.parser

import ad.vast.model.MediaFile
import app.util2.toBooleanPermissive
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

class MediaFileParser : VastEventHandler {
    companion object {
        const val TAG_MEDIA_FILE = "MediaFile"
        const val ATTRIBUTE_MEDIA_FILE_WIDTH = "width"
        const val ATTRIBUTE_MEDIA_FILE_HEIGHT = "height"
        const val ATTRIBUTE_MEDIA_FILE_BITRATE = "bitrate"
        const val ATTRIBUTE_MEDIA_FILE_TYPE = "type"
        const val ATTRIBUTE_MEDIA_FILE_DELIVERY = "delivery"
        const val ATTRIBUTE_MEDIA_FILE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_MEDIA_FILE_ID = "id"
        const val ATTRIBUTE_MEDIA_FILE_FILE_SIZE = "fileSize"
        const val ATTRIBUTE_MEDIA_FILE_MEDIA_TYPE = "mediaType"
        const val ATTRIBUTE_MEDIA_FILE_MIN_BITRATE = "minBitrate"
        const val ATTRIBUTE_MEDIA_FILE_MAX_BITRATE = "maxBitrate"
        const val ATTRIBUTE_MEDIA_FILE_CODEC = "codec"
        const val ATTRIBUTE_MEDIA_FILE_SCALABLE = "scalable"
        const val ATTRIBUTE_MEDIA_FILE_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
    }

    /**
     * Raw attribute strings kept for the end-tag check; null means the attribute was missing.
     */
    private var deliveryAttribute: String? = null
    private var typeAttribute: String? = null
    private var widthAttribute: String? = null
    private var heightAttribute: String? = null
    private val mediaFile = MediaFile()
    /**
     * Only ever switched from true to false, at the MediaFile end tag.
     */
    private var valid = true
    var lineNumber: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                deliveryAttribute = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_DELIVERY)
                deliveryAttribute?.let { mediaFile.delivery = it }
                typeAttribute = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_TYPE)
                typeAttribute?.let { mediaFile.type = it }
                widthAttribute = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_WIDTH)
                // A present but unparsable width becomes 0; for example "auto" gives 0, which the
                // InLine check later rejects for non-audio files.
                widthAttribute?.let { mediaFile.width = it.toIntOrNull() ?: 0 }
                heightAttribute = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_HEIGHT)
                heightAttribute?.let { mediaFile.height = it.toIntOrNull() ?: 0 }
                mediaFile.codec = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_CODEC)
                mediaFile.id = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_ID)

                // bitrate, minBitrate, maxBitrate and fileSize change only when their attribute is
                // present; unparsable text gives 0.
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_BITRATE)?.let {
                    mediaFile.bitrate = it.toIntOrNull() ?: 0
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MIN_BITRATE)?.let {
                    mediaFile.minBitrate = it.toIntOrNull() ?: 0
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MAX_BITRATE)?.let {
                    mediaFile.maxBitrate = it.toIntOrNull() ?: 0
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_SCALABLE)?.let {
                    mediaFile.scalable = it.toBooleanPermissive()
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MAINTAIN_ASPECT_RATIO)?.let {
                    mediaFile.maintainAspectRatio = it.toBooleanPermissive()
                }
                mediaFile.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_API_FRAMEWORK)
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_FILE_SIZE)?.let {
                    mediaFile.fileSize = it.toIntOrNull() ?: 0
                }
                mediaFile.mediaType = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MEDIA_TYPE)
            } // end START_TAG_EVENT
            XmlEventType.END_TAG_EVENT -> {
                if (parser.name == TAG_MEDIA_FILE) {
                    // Outside an InLine route every media file passes the dimension check, and the
                    // required-attribute check is skipped.
                    var dimsValid = if (route.contains("InLine")) {
                        // Under InLine, a missing delivery or type, or an empty value, invalidates
                        // the file regardless of dimensions.
                        if (deliveryAttribute == null || typeAttribute == null || mediaFile.value.isNullOrEmpty()) {
                            valid = false
                        }
                        // A type containing audio, for example audio/mp4, skips the width and
                        // height requirement.
                        val audio = (mediaFile.type?: "").contains("audio")
                        if (audio) {
                            true
                        } else {
                            // Non-audio files need both attributes present and non-zero after
                            // conversion; for example, width 640 with no height attribute fails,
                            // while 640 by 360 passes.
                            if (mediaFile.width == 0 || (mediaFile.height == 0))
                                false else if (mediaFile.height == null || mediaFile.width == null || widthAttribute == null || heightAttribute == null) {
                                false
                            } else {
                                true
                            }
                        }
                    } else {
                        true
                    }
                    if (!dimsValid) {
                        valid = false
                    }
                    // xmlString is set for every MediaFile end tag, even when the file was judged
                    // invalid.
                    mediaFile.xmlString = VastEventHandler.obtainXmlString(
                        vastParser.xmlString,
                        lineNumber,
                        parser.columnNumber
                    )
                }
            } // end END_TAG_EVENT
            XmlEventType.TEXT_TAG_EVENT -> {
                // The value checked at the end tag comes from here; a later text event overwrites
                // it.
                mediaFile.value = parser.text.trim()
            } // end TEXT_TAG_EVENT
            else -> {}
        } // end switch vastParserEvent
    } // end onVastParserEvent

    /**
     * Evaluated on each read, so an invalid media file reads as null.
     */
    override val encapsulatedValue: MediaFile?
        get() = if (valid) mediaFile else null
}
