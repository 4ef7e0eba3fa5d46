/*
 * Fills one MezzanineData from a Mezzanine element. The start tag reads eight attributes and
 * records the start column, and text sets the trimmed value. The Mezzanine end tag then sets
 * xmlString from that column to the current one.
 */
package vast.parser

import ad.vast.model.MezzanineData
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

class MezzanineParser: VastEventHandler {
    companion object {
        const val TAG_MEZZANINE = "Mezzanine"

        const val ATTRIBUTE_MEZZANINE_DELIVERY = "delivery"
        const val ATTRIBUTE_MEZZANINE_TYPE = "type"
        const val ATTRIBUTE_MEZZANINE_WIDTH = "width"
        const val ATTRIBUTE_MEZZANINE_HEIGHT = "height"
        const val ATTRIBUTE_MEZZANINE_CODEC = "codec"
        const val ATTRIBUTE_MEZZANINE_ID = "id"
        const val ATTRIBUTE_MEZZANINE_FILE_SIZE = "fileSize"
        const val ATTRIBUTE_MEZZANINE_MEDIA_TYPE = "mediaType"
    }

    /**
     * Set at the start tag and read at the end tag.
     */
    private var startColumn: Int? = null
    private val mezzanine: MezzanineData = MezzanineData()

    override val encapsulatedValue: MezzanineData get() {
        return mezzanine
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber

                // Fields wrapped in let are assigned only when the attribute exists, so a missing
                // one keeps whatever MezzanineData already holds. Codec, id and mediaType below
                // are assigned directly and become null when absent.
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_DELIVERY)?.let {
                    mezzanine.delivery = it
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_TYPE)?.let {
                    mezzanine.type = it
                }
                // A width that is present but not numeric, such as "auto", still overwrites the
                // field with null.
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_WIDTH)?.let {
                    mezzanine.width = it.toIntOrNull()
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_HEIGHT)?.let {
                    mezzanine.height = it.toIntOrNull()
                }
                mezzanine.codec = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_CODEC)
                mezzanine.id = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_ID)

                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_FILE_SIZE)?.let {
                    // fileSize is an Int, so a value above 2147483647, for example "3000000000",
                    // parses to null.
                    mezzanine.fileSize = it.toIntOrNull()
                }

                mezzanine.mediaType = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_MEDIA_TYPE)
            }
            XmlEventType.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so the last text seen wins.
                mezzanine.value = parser.text.trim()
            }
            XmlEventType.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_MEZZANINE -> {
                        mezzanine.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
