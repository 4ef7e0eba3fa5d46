/*
 * A SAX handler that turns each entry element into a YouTubeFeedItem and passes the finished item
 * to the subclass's onNewYouTubeItemCreated. startElement creates the item and copies attribute
 * values such as the content url, the link href and thumbnail images. characters gathers text into
 * a shared buffer that every startElement clears. endElement then reads the trimmed buffer into
 * the title, description, video id and published date.
 */
package app.resources2

import logging.Logger
import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Date
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

abstract class YouTubeFeedParser : DefaultHandler() {

    /**
     * Entry currently being filled; it is null before the first entry start, so header-level
     * elements are skipped.
     */
    private var item: YouTubeFeedItem? = null
    private val buffer = StringBuffer()

    override fun startElement(namespaceURI: String, localName: String, qName: String, atts: Attributes) {
        // Because of this clear, endElement sees only the text after the most recent start tag,
        // which works for leaf elements such as title or videoId.
        buffer.setLength(0)
        if (localName == ENTRY_TAG) {
            // Create a new Item object when the start tag is found
            item = YouTubeFeedItem()
        } else if (qName == MEDIA_CONTENT_TAG) {
            item?.let { item ->
                atts.getValue(URL)?.let { url ->
                    item.contentUrl = atts.getValue(URL)
                }
            }
        } else if (qName  == LINK_TAG) {
            item?.let { item ->
                atts.getValue(LINK_URL_ATTR)?.let { url ->
                    item.link = atts.getValue(LINK_URL_ATTR)
                }
            }
        } else if (localName == PUBLISHED_DATE_TAG) {
            // The buffer was just cleared, so this stores an empty string; endElement replaces it
            // with the real text.
            item?.pubDate = buffer.toString()
        } else if (qName == MEDIA_THUMBNAIL_TAG) {
            // One thumbnail element feeds both the thumbnail slot and the image slot, and each
            // slot keeps the largest area seen.
            item?.apply {
                handleThumbnailImage(atts, this)
                handleImage(atts, this)
            }
        }
    }

    /**
     * A null result leaves pubDateTimeMs untouched in endElement.
     */
    private fun getDate(pubDate: String): Date? {
        return DateTimeManager().parseDateTime(pubDate)
    }

    /**
     * Parses a duration of the form [[h:]m:]s into seconds.
     */
    private fun getDurationSecs(duration: String?): Long {
        var durationSecs = 0L
        duration?.let {
            try {
                val tokens = duration.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                when {
                    tokens.size == 1 -> durationSecs = tokens[0].toLong()
                    tokens.size == 2 -> durationSecs = tokens[0].toLong() * 60 + tokens[1].toLong()
                    else -> durationSecs = tokens[0].toLong() * 60 * 60 + tokens[1].toLong() * 60 + tokens[2].toLong()
                }
            } catch (e: NumberFormatException) {
                Logger.w(this, e, "Could not parse duration")
            }
        }
        return durationSecs
    }

    /**
     * The area is height times width, with a missing attribute counting as 0; for example, 480x360
     * gives 172800, which replaces a stored 120x90 (10800), but not the reverse.
     */
    private fun handleImage(attributes: Attributes?, feedItem: YouTubeFeedItem) {
        attributes ?: return
        var height = 0L
        var width = 0L
        // A non-numeric value throws out of the try; if height has already parsed, it keeps its
        // value while width stays 0, so the area becomes 0.
        try {
            val heightIsValid = attributes.getValue(IMAGE_ATTR_HEIGHT) != null
            val widthIsValid = attributes.getValue(IMAGE_ATTR_WIDTH) != null

            height = if (heightIsValid) attributes.getValue(IMAGE_ATTR_HEIGHT).toLong() else 0L
            width = if (widthIsValid) attributes.getValue(IMAGE_ATTR_WIDTH).toLong() else 0L
        } catch (e: NumberFormatException) {
            Logger.w(this, e, "Could not obtain image height")
        }
        val imageSize = height * width

        // An element without a url attribute never updates the item, whatever its size.
        if (attributes.getValue(URL) != null) {
            // Only add values if they're better than existing ones
            if (imageSize > feedItem.imageSize) {
                feedItem.imageUrl = attributes.getValue(URL)
                feedItem.imageSize = imageSize
            }
        }
    }

    /**
     * Uses the same size rules as handleImage, but writes to the thumbnail fields.
     */
    private fun handleThumbnailImage(attributes: Attributes?, feedItem: YouTubeFeedItem) {
        attributes ?: return
        var height = 0L
        var width = 0L
        try {
            val heightIsValid = attributes.getValue(IMAGE_ATTR_HEIGHT) != null
            val widthIsValid = attributes.getValue(IMAGE_ATTR_WIDTH) != null

            height = if (heightIsValid) attributes.getValue(IMAGE_ATTR_HEIGHT).toLong() else 0L
            width = if (widthIsValid) attributes.getValue(IMAGE_ATTR_WIDTH).toLong() else 0L
        } catch (e: NumberFormatException) {
            Logger.w(this, e, "Could not obtain thumbnail height")
        }
        val thumbSize = height * width
        if (attributes.getValue(URL) != null) {
            // Only add values if they're better than existing ones
            if (thumbSize > feedItem.thumbnailSize) {
                feedItem.thumbnailUrl = attributes.getValue(URL)
                feedItem.thumbnailSize = thumbSize
            }
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        // SAX may deliver one text node in several chunks, so the text is appended rather than
        // assigned.
        buffer.append(ch, start, length)
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, qName: String) {
        // End tags that arrive before any entry has started do nothing.
        item?.let { item ->
            when (qName) {
                MEDIA_DESCRIPTION_TAG -> item.description = buffer.trim()
                MEDIA_TITLE_TAG -> item.title = buffer.trim()
                ID_TAG -> item.guid = buffer.trim()
                // End item event is called, let's inform anyone listening that a new entry was found
                ENTRY_TAG -> onNewYouTubeItemCreated(item)
                PUBLISHED_DATE_TAG -> {
                    // The trimmed text is kept in pubDate even when it cannot be parsed, in which
                    // case a fresh item's pubDateTimeMs stays 0.
                    val pubDate = buffer.trim()
                    getDate(pubDate)?.let { date ->
                        item.pubDateTimeMs = date.time
                    }
                    item.pubDate = pubDate
                }
            }
        }
    }

    /**
     * Strips every character up to and including space, so control characters go too, the same
     * rule as Java's String.trim.
     */
    private fun StringBuffer.trim() = toString().trim { it <= ' ' }

    /**
     * Notifies the listener of a new YouTube entry
     * @param item The Item that was created
     */
    abstract fun onNewYouTubeItemCreated(item: YouTubeFeedItem)

    /**
     * Prefixed names are compared against qName, while entry and published are compared against
     * localName in startElement.
     */
    companion object {

        private const val ENTRY_TAG = "entry"
        private const val PUBLISHED_DATE_TAG = "published"
        private const val ID_TAG = "yt:videoId"
        private const val MEDIA_TITLE_TAG = "media:title"
        private const val MEDIA_DESCRIPTION_TAG = "media:description"
        private const val MEDIA_THUMBNAIL_TAG = "media:thumbnail"
        private const val MEDIA_CONTENT_TAG = "media:content"
        private const val LINK_TAG = "link"
        private const val LINK_URL_ATTR = "href"
        private const val IMAGE_ATTR_HEIGHT = "height"
        private const val IMAGE_ATTR_WIDTH = "width"
        private const val URL = "url"
    }
}
