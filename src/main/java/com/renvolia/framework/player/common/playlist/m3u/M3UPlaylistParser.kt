/*
 * Reads M3U text from a connection one line at a time and turns it into an `M3UPlaylist`. A
 * "#EXTINF:" line is parsed by a small state machine into a map of attributes, which `buildItem`
 * turns into an `M3UItem`. The URL line after it sets that item's stream URL. The item in progress
 * and the default MIME type live in instance fields that `parseFromUrl` overwrites at the start of
 * each parse, and `addCurrentItem` moves the pending item into the playlist when the next record
 * begins or input ends.
 */
package com.renvolia.framework.player.common.playlist.m3u

import com.renvolia.framework.player.common.playlist.m3u.M3UPlaylist.M3UItem
import parser.BasePlsParser
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import player.core.Playlist

class M3UPlaylistParser : BasePlsParser() {

    /**
     * READY skips whitespace and waits for a key or a comma, READING_KEY gathers characters up to
     * '=', KEY_READY skips whitespace before the value, and READING_VALUE gathers a quoted or bare
     * value.
     */
    private enum class Status {
        READY,
        READING_KEY,
        KEY_READY,
        READING_VALUE
    }

    private var defaultMimeType: String? = null
    private var currentItem: M3UItem? = null

    /**
     * Does nothing when no item is pending, and clears the field after adding, so calling it twice
     * in a row adds the item only once.
     */
    private fun addCurrentItem(playlist: M3UPlaylist) {
        currentItem?.let {
            playlist.items.add(it)
            currentItem = null
        }
    }

    /**
     * Returns -1 for anything `toLong` rejects; for example "180" gives 180, while "abc", "" or a
     * lone "-" give -1.
     */
    private fun parseLongValue(value: String): Long {
        var result = -1L
        try {
            result = value.toLong()
        } catch (ignored: Exception) {}
        return result
    }

    /**
     * Looks up the key, then "tvg-" plus the key, then the key plus "-tvg"; for example `logo`
     * finds a `tvg-logo` entry when no plain `logo` entry exists.
     */
    private fun getAttribute(attributes: Map<String, String>, key: String): String? {
        var result = attributes[key]
        if (result == null) {
            result = attributes["tvg-$key"]
            if (result == null) {
                result = attributes["$key-tvg"]
            }
        }
        return result
    }

    /**
     * For example `-1 tvg-logo="a.png" group-title="News",Channel One` gives duration "-1",
     * tvg-logo "a.png", group-title "News" and channel_name "Channel One". Text after the first
     * comma met in READY is taken whole as the name.
     */
    private fun parseAttributes(words: String?): Map<String, String> {
        var reader = words
        val attributes = HashMap<String, String>()
        if (reader == null || reader == "") {
            return attributes
        }

        var bool = false
        var status = Status.READY
        val buffer = StringBuffer()

        // extract song duration if possible
        if (reader[0] == '-' || reader[0].isDigit()) {
            buffer.append(reader[0])
            var i = 1
            while (i < reader.length) {
                if (reader[i].isDigit()) {
                    buffer.append(reader[i])
                    i++
                } else {
                    break
                }
            }
            putAttribute(attributes, DURATION, buffer.toString())
            // Removes the leading number gathered above; because the line starts with that number,
            // the first match is the one at the start.
            reader = trimString(Regex(buffer.toString()).replaceFirst(reader, ""))
            clearBuffer(buffer)
        }

        var key: String? = ""
        var i = 0
        while (reader != null && i < reader.length) {
            val c = reader[i++]
            when (status) {
                Status.READY -> if (!c.isWhitespace()) {
                    if (c == ',') {
                        putAttribute(attributes, CHANNEL_NAME, reader.substring(i))
                        break
                    } else {
                        buffer.append(c)
                        status = Status.READING_KEY
                    }
                }

                Status.READING_KEY ->
                    if (c == '=') {
                        if (key != null) {
                            // `key` is "" here, so this just trims the gathered text; for example
                            // "tvg-id =" gives the key "tvg-id".
                            key = trimString(key + buffer)
                        }
                        clearBuffer(buffer)
                        status = Status.KEY_READY
                    } else
                        buffer.append(c)

                Status.KEY_READY -> {
                    if (!c.isWhitespace()) {
                        if (c == '\"') {
                            bool = true
                        } else {
                            buffer.append(c)
                        }
                        status = Status.READING_VALUE
                    }
                }

                Status.READING_VALUE -> if (bool) {
                    // When the value is `""`, the second quote is seen here: stepping back makes
                    // `indexOf` find it at `i`, so the value is stored as "" and parsing resumes
                    // after that quote.
                    if (c == '\"') i-- else buffer.append(c)
                    var appendIndex = reader.indexOf("\"", i)
                    if (appendIndex == -1) {
                        appendIndex = reader.length
                    }
                    buffer.append(reader.substring(i, appendIndex))
                    if (key != null) {
                        putAttribute(attributes, key, buffer.toString())
                    }
                    clearBuffer(buffer)
                    bool = false
                    status = Status.READY
                    key = ""
                    // resume after the closing quote
                    i = appendIndex + 1
                } else if (c.isWhitespace()) {
                    if (buffer.isNotEmpty()) {
                        if (key != null) {
                            putAttribute(attributes, key, buffer.toString())
                        }
                        clearBuffer(buffer)
                    }
                    status = Status.READY
                    key = ""
                } else {
                    buffer.append(c)
                }
            }
        }
        // Stores a bare value that runs to the end of the line. A lone word with no '=' leaves
        // `key` as "", so it is dropped.
        if (key != "" && buffer.isNotEmpty()) {
            if (key != null) {
                putAttribute(attributes, key, buffer.toString())
            }
            clearBuffer(buffer)
        }
        return attributes
    }

    /**
     * The stream URL is left null here and set by a later URL line. A missing duration becomes -1,
     * and a missing type falls back to the default MIME type given to `parseFromUrl`.
     */
    private fun buildItem(words: String?, extras: HashMap<String, Serializable>): M3UItem {
        val attributes = parseAttributes(words)
        return M3UItem(
            channelName = getAttribute(attributes, CHANNEL_NAME),
            duration = parseLongValue(getAttribute(attributes, DURATION) ?: "-1"),
            logoUrl = getAttribute(attributes, LOGO),
            groupTitle = getAttribute(attributes, GROUP_TITLE),
            type = getAttribute(attributes, TYPE) ?: defaultMimeType,
            dlnaExtras = getAttribute(attributes, DLNA_EXTRAS),
            plugin = getAttribute(attributes, PLUGIN),
            theExtras = extras
        )
    }

    private fun putAttribute(attributes: MutableMap<String, String>, key: String, value: String) {
        attributes[key] = value
    }

    private fun clearBuffer(buffer: StringBuffer) {
        buffer.delete(0, buffer.length)
    }

    /**
     * Strips characters at or below ' ' from both ends; null gives null, and a string of only
     * whitespace gives "".
     */
    private fun trimString(str: String?): String? {
        var result = str
        if (str != null) {
            var startIndex = 0
            var endIndex = str.length - 1
            var isStartIndexSet = false
            while (startIndex <= endIndex) {
                val index = if (!isStartIndexSet) startIndex else endIndex
                val matchFound = str[index] <= ' '
                if (!isStartIndexSet) {
                    if (!matchFound) {
                        isStartIndexSet = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!matchFound) break
                    endIndex--
                }
            }
            return str.subSequence(startIndex, endIndex + 1).toString()
        }
        return result
    }

    private fun handleUrlLine(line: String) {
        // A line equal to this constant is not stored, so the item keeps a null URL and the next
        // URL line fills that same item.
        if (HTTP_ORIGIN != line) {
            currentItem?.let {
                it.streamUrl = trimString(line)
            }
        }
    }

    /**
     * Returns null when `openConnection` gives null or reading throws an IOException; the reader
     * is closed in `finally` on every path.
     */
    override suspend fun parseFromUrl(isHQ: Boolean, input: String?, defaultMimeType: String?, shouldPersistPlaybackPosition: Boolean, extras: HashMap<String, Serializable>, parentScope: CoroutineScope?): Playlist? {
        var reader: BufferedReader? = null
        try {
            this.defaultMimeType = defaultMimeType
            val conn = openConnection(input) ?: return null
            val m3uPlaylist = M3UPlaylist()
            reader = BufferedReader(InputStreamReader(conn.getInputStream()))
            var line: String? = reader.readLine()
            while (line != null) {
                when {
                    // The header and record checks must come before the plain "#" check, since
                    // both markers also start with '#'.
                    line.startsWith(PREFIX) -> {
                        // do nothing here
                    }

                    line.startsWith(RECORD_MARKER) -> {
                        // The previous item is added even if no URL line followed it, so an
                        // "#EXTINF:" line on its own gives an item with a null stream URL.
                        addCurrentItem(m3uPlaylist)
                        currentItem = buildItem(trimString(line.replaceFirst(RECORD_MARKER.toRegex(), "")), extras)?.apply {
                            persistPlaybackPosition = shouldPersistPlaybackPosition
                        }
                    }

                    line.startsWith(COMMENT_MARKER) -> {
                        // do nothing here
                    }

                    line == "" -> {
                        // do nothing here
                    }

                    else -> {
                        // A URL line completes the item of the preceding "#EXTINF:" line; without
                        // one (or after an item that already has its URL) it starts a fresh item.
                        // The extras map is passed in, not copied, so every item gets the same map.
                        if (currentItem?.streamUrl != null) addCurrentItem(m3uPlaylist)
                        if (currentItem == null) currentItem = M3UItem(type = defaultMimeType, theExtras = extras)
                        handleUrlLine(line)
                    }
                }
                line = reader.readLine()
            }
            // add last m3u item
            addCurrentItem(m3uPlaylist)
            return m3uPlaylist
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (ignored: IOException) {}
        }
        // Reached only after one of the caught exceptions.
        return null
    }

    companion object {
        private const val PREFIX = "#EXTM3U"
        private const val RECORD_MARKER = "#EXTINF:"
        private const val COMMENT_MARKER = "#"
        private const val HTTP_ORIGIN = "http://0.0.0.0:1234"

        /**
         * Keys in the attribute map; `duration` and `channel_name` are written by
         * `parseAttributes` itself, while the others are matched against the line's own attribute
         * names, with the "tvg" variants tried by `getAttribute`.
         */
        private const val DURATION = "duration"
        private const val CHANNEL_NAME = "channel_name"
        private const val LOGO = "logo"
        private const val GROUP_TITLE = "group-title"
        private const val TYPE = "type"
        private const val DLNA_EXTRAS = "dlna_extras"
        private const val PLUGIN = "plugin"
    }
}
