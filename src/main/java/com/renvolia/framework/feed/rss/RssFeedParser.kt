/*
 * Turns the SAX events of an RSS document into FeedItem objects and hands each finished one to a
 * subclass through onNewRSSItemCreated. startElement opens an item, clears the shared text buffer
 * and routes media, enclosure and image tags to the handle methods. Those methods fill the current
 * item or, between a media:group start and end, the open MediaGroup. characters appends element
 * text to the buffer, and endElement reads it back, trims most fields, stores them on the item,
 * parses dates and durations, attaches a finished group and finally delivers the item. Tags seen
 * before the first item starts are ignored.
 */
package com.renvolia.framework.feed.rss

import app.feed.FeedItem
import app.feed.MediaGroup
import com.renvolia.framework.utils.dtm.DateTimeManager
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import logging.Logger
import java.util.Date

/**
 * Subclasses supply onNewRSSItemCreated; the fields below carry the state of the parse in progress
 * from one callback to the next.
 */
abstract class RssFeedParser : DefaultHandler() {
    /**
     * Item currently being filled; it is null until the first item start tag and is replaced by a
     * new FeedItem at each one.
     */
    private var item: FeedItem? = null
    /**
     * Open media group; it is set at a media:group start inside an item and cleared at its end, so
     * the handlers see it only for tags nested in that group.
     */
    private var currentGroup: MediaGroup? = null
    /**
     * Text collected since the most recent start tag; because startElement clears it, an element
     * with child elements keeps only the text from its last child's start tag onward.
     */
    private val buffer = StringBuffer()
    /**
     * Ignores both arguments and starts an empty group, replacing any group that is still open.
     */
    private fun handleMediaGroup(atts: Attributes, item: FeedItem) {
        currentGroup = MediaGroup()
    }

    /**
     * Returns whatever DateTimeManager.parseDateTime yields; callers treat null as unparseable and
     * keep only the raw text.
     */
    private fun getDate(pubDate: String?): Date? {
        return DateTimeManager().parseDateTime(pubDate)
    }

    /**
     * Reads an itunes:duration value as seconds: one field is seconds, two are minutes:seconds,
     * and three or more use the first three as hours:minutes:seconds. For example, "1:02:03" gives
     * 3600 + 120 + 3 = 3723 and "5:30" gives 330. Null, empty or colon-only input gives 0.
     */
    private fun getDurationSecs(duration: String?): Long {
        var retVal: Long = 0
        if (duration != null) {
            var tokens: Array<String>? = null
            try {
                // Trailing empty fields are dropped, so "5:" counts as the single field 5, while
                // an empty leading field such as ":30" reaches toLong and fails.
                tokens = duration.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (tokens.isNotEmpty()) {
                    if (tokens.size == 1) {
                        retVal = tokens[0].toLong()
                    } else if (tokens.size == 2) {
                        retVal += tokens[0].toLong() * 60
                        retVal += tokens[1].toLong()
                    } else {
                        retVal += tokens[0].toLong() * 3600
                        retVal += tokens[1].toLong() * 60
                        retVal += tokens[2].toLong()
                    }
                }
            } catch (e: NumberFormatException) {
                Logger.w(this, e, "Could not parse duration")
            }
        }
        return retVal
    }

    /**
     * Moves the open group onto the item, replacing any earlier group, and closes it so that later
     * media tags go to the item again.
     */
    private fun handleMediaGroupEnd(item: FeedItem) {
        item.group = currentGroup
        currentGroup = null
    }

    /**
     * Keeps the itunes:image href only when its width times height is larger than the item's
     * current image area; a tie keeps the earlier image.
     */
    private fun handleItunesImage(atts: Attributes, item: FeedItem) {
        val imageUrl: String
        var width: Long = 0
        var height: Long = 0
        // If either dimension fails to parse, the area ends up 0: height may already be set, but
        // width stays 0.
        try {
            height = atts.getValue(IMAGE_ATTR_HEIGHT)?.toLong() ?: 0L
            width = atts.getValue(IMAGE_ATTR_WIDTH)?.toLong() ?: 0
        } catch (nfe: NumberFormatException) {
            Logger.w(this, nfe, "Could not obtain image height")
        }
        // Missing attributes count as 0, so an image without both dimensions has area 0 and wins
        // only if the stored area is negative.
        val imageSize = height * width
        if (atts.getValue(HREF) != null) {
            imageUrl = atts.getValue(HREF)
            if (imageSize > item.imageSize) {
                item.imageUrl = imageUrl
                item.imageSize = imageSize
            }
        }
    }

    /**
     * Handles an image from an enclosure or media:content tag. Inside a media:group it is recorded
     * as an IMAGE entry with its area. Otherwise it replaces the item's image only when its area
     * is larger, by the same rule as handleItunesImage.
     */
    private fun handleImage(atts: Attributes, item: FeedItem, group: MediaGroup?) {
        val imageUrl: String
        var width: Long = 0
        var height: Long = 0
        try {
            height = atts.getValue(IMAGE_ATTR_HEIGHT)?.toLong() ?: 0
            width = atts.getValue(IMAGE_ATTR_WIDTH)?.toLong() ?: 0
        } catch (nfe: NumberFormatException) {
            Logger.w(this, nfe, "Could not obtain image height")
        }
        val imageSize = height * width
        if (atts.getValue(URL) != null) {
            imageUrl = atts.getValue(URL)
            if (group != null) {
                // parseBoolean is true only for "true" in any letter case; a missing attribute
                // gives false.
                val isDefault = java.lang.Boolean.parseBoolean(atts.getValue("isDefault"))
                val groupItem = MediaGroupItem()
                groupItem.type = MediaGroupItem.MediaType.IMAGE
                groupItem.mediaUrl = imageUrl
                groupItem.size = imageSize
                groupItem.isDefault = isDefault
                // When items is null the entry is not stored, but it can still become the group's
                // default below.
                group.items?.add(groupItem)
                if (isDefault) {
                    // With several default entries in one group, the last one seen wins.
                    group.default = groupItem
                }
            } else if (imageSize > item.imageSize) {
                item.imageUrl = imageUrl
                item.imageSize = imageSize
            }
        }
    }

    /**
     * Uses the same area rule as images, but against the separate thumbnail fields, so thumbnails
     * never change imageUrl.
     */
    private fun handleThumbnailImage(atts: Attributes, item: FeedItem) {
        val imageUrl: String
        var width: Long = 0
        var height: Long = 0
        try {
            height = atts.getValue(IMAGE_ATTR_HEIGHT)?.toLong() ?: 0L
            width = atts.getValue(IMAGE_ATTR_WIDTH)?.toLong() ?: 0L
        } catch (nfe: NumberFormatException) {
            Logger.w(this, nfe, "Could not obtain thumbnail height")
        }
        val imageSize = height * width
        if (atts.getValue(URL) != null) {
            imageUrl = atts.getValue(URL)
            if (imageSize > item.thumbnailSize) {
                item.thumbnailUrl = imageUrl
                item.thumbnailSize = imageSize
            }
        }
    }

    /**
     * Inside a group, adds an AUDIO, VIDEO or UNKNOWN entry whose size stays -1. Outside a group,
     * it overwrites the item's media fields, so the last audio or video tag of an item wins.
     */
    private fun handleAudioVideo(atts: Attributes, type: String, group: MediaGroup?, item: FeedItem) {
        if (group != null) {
            val isDefault = java.lang.Boolean.parseBoolean(atts.getValue("isDefault"))
            val groupItem = MediaGroupItem()
            // A type containing both words is classed as AUDIO, because that test comes first.
            groupItem.type = if (type.contains("audio")) {
                MediaGroupItem.MediaType.AUDIO
            } else if (type.contains("video")) {
                MediaGroupItem.MediaType.VIDEO
            } else {
                MediaGroupItem.MediaType.UNKNOWN
            }
            groupItem.mediaUrl = atts.getValue(URL)
            groupItem.mimeType = atts.getValue(TYPE)
            groupItem.isDefault = isDefault
            group.items?.add(groupItem)
            if (isDefault) {
                group.default = groupItem
            }
        } else {
            // mimeType is overwritten even when the attribute is absent, while mediaUrl keeps its
            // old value in that case.
            item.mimeType = atts.getValue(TYPE)
            if (atts.getValue(URL) != null) {
                item.mediaUrl = atts.getValue(URL)
            }
        }
    }

    /**
     * SAX may split one text node over several calls, so text is appended rather than assigned.
     */
    override fun characters(ch: CharArray, start: Int, length: Int) {
        buffer.append(ch, start, length)
    }

    override fun startElement(namespaceURI: String, localName: String, qName: String, atts: Attributes) {
        // Clearing here means the buffer at an end tag holds only text from the latest start tag
        // onward.
        buffer.setLength(0)
        // Read once, so every handler below sees the same group for this tag.
        val group = currentGroup
        // item and enclosure are matched on localName, the other tags on the prefixed qName, so
        // those match only when the document uses exactly these prefixes.
        if (localName == ITEM_TAG) {
            item = FeedItem()
        } else if (localName == ENCLOSURE_TAG) {
            item?.let { item ->
                val type = atts.getValue(TYPE)
                if (type != null) {
                    if (type.contains("image")) {
                        handleImage(atts, item, group)
                    } else if (type.contains("audio") || type.contains("video")) {
                        handleAudioVideo(atts, type, group, item)
                    }
                }
            }
        } else if (qName == MEDIA_CONTENT_TAG) {
            item?.let { item ->
                val type = atts.getValue(TYPE)
                if (type != null) {
                    if (type.contains("image")) {
                        handleImage(atts, item, group)
                    } else if (type.contains("audio") || type.contains("video")) {
                        handleAudioVideo(atts, type, group, item)
                    }
                }

            }
        } else if (qName == MEDIA_THUMBNAIL_TAG) {
            item?.let { item -> handleThumbnailImage(atts, item) }
        } else if (qName == ITUNES_IMAGE_TAG) {
            item?.let { item -> handleItunesImage(atts, item) }
        } else if (qName == MEDIA_GROUP) {
            // A media:group outside an item never opens a group.
            item?.let { item -> handleMediaGroup(atts, item) }
        }
    }


    /**
     * Dispatches on qName only, and only once an item exists; most text fields are trimmed at both
     * ends of characters with code 32 or below, as String.trim does.
     */
    override fun endElement(uri: String, localName: String, qName: String) {
        item?.let { item ->
            when (qName) {
                TITLE_TAG -> {
                    val str = buffer.toString()
                    var first = 0
                    var last = str.length - 1
                    // The loop moves first forward past whitespace, then moves last backward. For
                    // example, "  Hi \n" ends with first 2 and last 3, giving "Hi". Empty or
                    // all-whitespace text gives an empty string, because first passes last.
                    var isTrimmingFront = true
                    while (first <= last) {
                        val charVal = str[if (isTrimmingFront) first else last]
                        val isWhitespace = charVal.toInt() <= 32
                        if (isTrimmingFront) {
                            if (!isWhitespace) {
                                isTrimmingFront = false
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    item.title = str.subSequence(first, last + 1).toString()
                }
                DESCRIPTION_TAG -> {
                    val str = buffer.toString()
                    var first = 0
                    var last = str.length - 1
                    var isTrimmingFront = true
                    while (first <= last) {
                        val charVal = str[if (isTrimmingFront) first else last]
                        val isWhitespace = charVal.toInt() <= 32
                        if (isTrimmingFront) {
                            if (!isWhitespace) {
                                isTrimmingFront = false
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    item.description = str.subSequence(first, last + 1).toString()
                }
                ITUNES_SUBTITLE_TAG -> {
                    val str = buffer.toString()
                    var first = 0
                    var last = str.length - 1
                    var isTrimmingFront = true
                    while (first <= last) {
                        val charVal = str[if (isTrimmingFront) first else last]
                        val isWhitespace = charVal.toInt() <= 32
                        if (isTrimmingFront) {
                            if (!isWhitespace) {
                                isTrimmingFront = false
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    // The subtitle also writes description, so whichever of the two closes later
                    // in the item is kept.
                    item.description = str.subSequence(first, last + 1).toString()
                }
                LINK_TAG -> {
                    val str = buffer.toString()
                    var first = 0
                    var last = str.length - 1
                    var isTrimmingFront = true
                    while (first <= last) {
                        val charVal = str[if (isTrimmingFront) first else last]
                        val isWhitespace = charVal.toInt() <= 32
                        if (isTrimmingFront) {
                            if (!isWhitespace) {
                                isTrimmingFront = false
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    item.link = str.subSequence(first, last + 1).toString()
                }
                // guid and author are stored untrimmed.
                GUID_TAG -> item.guid = buffer.toString()
                AUTHOR_TAG -> item.author = buffer.toString()
                // Both date tag spellings fill the same fields; the trimmed text is always stored,
                // while pubDateTimeMs changes only when the date parses.
                PUBLISHED_DATE_TAG, PUB_DATE_TAG -> {
                    val str = buffer.toString()
                    var first = 0
                    var last = str.length - 1
                    var isTrimmingFront = true
                    while (first <= last) {
                        val charVal = str[if (isTrimmingFront) first else last]
                        val isWhitespace = charVal.toInt() <= 32
                        if (isTrimmingFront) {
                            if (!isWhitespace) {
                                isTrimmingFront = false
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    val dateString = str.subSequence(first, last + 1).toString()
                    val pubDate = getDate(dateString)
                    pubDate?.let { date ->
                        item.pubDateTimeMs = date.time
                    }
                    item.pubDate = dateString
                }
                // Follows the publication date pattern for the expiry fields: expiryDateTimeMs
                // changes only on a successful parse.
                EXPIRY_DATE_TAG -> {
                    val str = buffer.toString()
                    var first = 0
                    var last = str.length - 1
                    var isTrimmingFront = true
                    while (first <= last) {
                        val charVal = str[if (isTrimmingFront) first else last]
                        val isWhitespace = charVal.toInt() <= 32
                        if (isTrimmingFront) {
                            if (!isWhitespace) {
                                isTrimmingFront = false
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    val dateString = str.subSequence(first, last + 1).toString()
                    val expiryDate = getDate(dateString)
                    expiryDate?.let { date ->
                        item.expiryDateTimeMs = date.time
                    }
                    item.expiryDate = dateString
                }
                ITUNES_DURATION_TAG -> {
                    // A value that fails to parse still overwrites duration, with 0 or a partial
                    // sum.
                    val durationSecs = getDurationSecs(buffer.toString())
                    item.duration = durationSecs
                }
                CONTENT_ENCODED_TAG -> {
                    val str = buffer.toString()
                    var first = 0
                    var last = str.length - 1
                    var isTrimmingFront = true
                    while (first <= last) {
                        val charVal = str[if (isTrimmingFront) first else last]
                        val isWhitespace = charVal.toInt() <= 32
                        if (isTrimmingFront) {
                            if (!isWhitespace) {
                                isTrimmingFront = false
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    item.content = str.subSequence(first, last + 1).toString()
                }
                // The finished item goes to the subclass; the field keeps pointing at it until the
                // next item start tag.
                ITEM_TAG -> {
                    onNewRSSItemCreated(item)
                }
                // Attaches the group at its end tag, and only when an item exists.
                MEDIA_GROUP ->
                    item?.let { item -> handleMediaGroupEnd(item) }

            }
        }
    }

    /**
     * Called once for each closing item tag, with the item just filled.
     */
    abstract fun onNewRSSItemCreated(item: FeedItem)

    /**
     * Tag names are compared with ==, so letter case must match exactly, including the
     * all-lowercase publisheddate.
     */
    companion object {
        const val TITLE_TAG = "title"
        const val DESCRIPTION_TAG = "description"
        const val LINK_TAG = "link"
        const val ENCLOSURE_TAG = "enclosure"
        const val ITEM_TAG = "item"
        const val PUB_DATE_TAG = "pubDate"
        const val PUBLISHED_DATE_TAG = "publisheddate"
        const val EXPIRY_DATE_TAG = "expiryDate"
        const val URL = "url"
        const val TYPE = "type"
        const val LENGTH = "length"
        const val HREF = "href"
        const val IMAGE_ATTR_HEIGHT = "height"
        const val IMAGE_ATTR_WIDTH = "width"
        const val MEDIA_CONTENT_TAG = "media:content"
        const val MEDIA_THUMBNAIL_TAG = "media:thumbnail"
        const val MEDIA_GROUP = "media:group"
        const val GUID_TAG = "guid"
        const val AUTHOR_TAG = "author"
        const val ITUNES_DURATION_TAG = "itunes:duration"
        const val ITUNES_SUBTITLE_TAG = "itunes:subtitle"
        const val ITUNES_IMAGE_TAG = "itunes:image"
        const val CONTENT_ENCODED_TAG = "content:encoded"
    }
}
