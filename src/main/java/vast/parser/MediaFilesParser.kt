/*
 * Collects the files of one MediaFiles element. MediaFile, Mezzanine and InteractiveCreativeFile
 * go to their own handlers, while ClosedCaptionFile text is read directly. Validity is decided
 * only at the element's own end tag, from the route and the wrapper flag. A failed check makes the
 * whole MediaFiles null for the parent.
 */
package vast.parser

import ad.vast.model.ClosedCaptionFile
import ad.vast.model.MediaFiles
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * Handles the MediaFiles element of a Linear. Under InLine it is dropped when no MediaFile
 * survives parsing.
 */
class MediaFilesParser : VastEventHandler {
    companion object {
        const val TAG_MEDIA_FILES = "MediaFiles"
        const val TAG_CLOSED_CAPTION_FILES = "ClosedCaptionFiles"
        const val TAG_CLOSED_CAPTION_FILE = "ClosedCaptionFile"
        const val ATTRIBUTE_TYPE = "type"
        const val ATTRIBUTE_LANGUAGE = "language"
    }

    private var startColumn: Int? = null
    private val mediaFiles = MediaFiles()
    /**
     * Set to false only at the MediaFiles end tag. Parents read encapsulatedValue after
     * parseElement returns, so they see the final value.
     */
    private var valid = true

    override val encapsulatedValue: MediaFiles?
        get() = if (valid) mediaFiles else null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
            }
            XmlEventType.NEXT_TAG_EVENT -> {
                // Children get the incoming route with MediaFiles appended. The route passed in is
                // the parent's path and never ends in MediaFiles itself.
                val mediaFilesRoute = VastParser.addTagToRoute(route, TAG_MEDIA_FILES)
                when (parser.name) {
                    MediaFileParser.TAG_MEDIA_FILE -> {
                        // When the MediaFile handler drops the file, this event returns early and
                        // nothing is added. The list is created only for the first surviving file,
                        // so it stays null when none survive.
                        val mediaFile = vastParser.parseElement(MediaFileParser::class.java, mediaFilesRoute).encapsulatedValue ?: return
                        if (mediaFiles.mediaFileList == null) mediaFiles.mediaFileList = mutableListOf()
                        mediaFiles.mediaFileList?.add(mediaFile)
                    }
                    MezzanineParser.TAG_MEZZANINE -> {
                        // A later Mezzanine replaces an earlier one, even with null when its
                        // handler drops it.
                        mediaFiles.mezzanine = vastParser.parseElement(MezzanineParser::class.java, mediaFilesRoute).encapsulatedValue
                    }
                    "InteractiveCreativeFile" -> {
                        val file = vastParser.parseElement(InteractiveCreativeFileParser::class.java, mediaFilesRoute).encapsulatedValue ?: return
                        if (mediaFiles.interactiveCreativeFiles == null) mediaFiles.interactiveCreativeFiles = mutableListOf()
                        mediaFiles.interactiveCreativeFiles?.add(file)
                    }
                    TAG_CLOSED_CAPTION_FILES -> {
                        // Closed caption files are stored only after a ClosedCaptionFiles start
                        // tag. Before it the list is null, so the add below does nothing.
                        if (mediaFiles.closedCaptionFiles == null) mediaFiles.closedCaptionFiles = mutableListOf()
                    }
                    TAG_CLOSED_CAPTION_FILE -> {
                        // Attributes are read before the text moves the parser past the start tag.
                        val type = parser.getAttributeValue(null, ATTRIBUTE_TYPE)
                        val language = parser.getAttributeValue(null, ATTRIBUTE_LANGUAGE)
                        // A ClosedCaptionFile with no text is skipped. Missing attributes give a
                        // null type or language.
                        val value = vastParser.parseStringElement() ?: return
                        mediaFiles.closedCaptionFiles?.add(ClosedCaptionFile(value, type, language))
                    }
                }
            }
            XmlEventType.END_TAG_EVENT -> {
                if (parser.name == TAG_MEDIA_FILES) {
                    // Example: under a route containing InLine, with every MediaFile dropped and
                    // isWrapper false, valid turns false and the parent gets null. The same
                    // element parsed as a wrapper is kept. The InLine test is a substring match on
                    // the route.
                    if (route.contains("InLine") && mediaFiles.mediaFileList.isNullOrEmpty() && !vastParser.isWrapper) {
                        valid = false
                    }
                    // xmlString is set even when the element has just been marked invalid.
                    mediaFiles.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
