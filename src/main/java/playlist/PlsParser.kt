/*
 * Downloads a PLS playlist and builds a PLSPlaylistItem from its File, Title and Length lines.
 * Each line is routed by regex, ensureTrackItem maps its numbered key to a slot in a growing track
 * list, and the value is written into that slot. NumberOfEntries is only compared with the result
 * to log a warning. I/O errors give null, and the reader and connection are closed either way.
 */
package playlist

import logging.Logger
import parser.BasePlsParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import player.core.Playlist

/**
 * Parses PLS playlist files.
 */
class PlsParser : BasePlsParser() {

    companion object {

        /**
         * Each pattern must match the whole line, allows leading whitespace and ignores case;
         * group 1 is the entry number and group 2 the value, except NumberOfEntries, whose value
         * is group 1.
         */
        private val PATTERN_FOR_TRACK_LENGTH: Pattern = Pattern.compile("\\s*Length(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)
        private val PATTERN_FOR_FILE: Pattern = Pattern.compile("\\s*File(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)
        private val PATTERN_FOR_TITLE: Pattern = Pattern.compile("\\s*Title(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)
        private val PATTERN_FOR_NUMBER_OF_ENTRIES: Pattern = Pattern.compile("\\s*NumberOfEntries=(.*)", Pattern.CASE_INSENSITIVE)

    }

    /**
     * matches() has to run before group() reads a result. Callers pass only lines already accepted
     * by matchesPattern with the same pattern; a null line gives an empty string.
     */
    private fun getAtGroup(pattern: Pattern, line: String?, group: Int): String =
            if (line == null) ""
            else pattern.matcher(line).let { it.matches(); it.group(group) ?: "" }

    /**
     * Turns the 1-based PLS number into a list index and appends a new track only when that index
     * is the next free slot, so tracks must first appear in ascending order without gaps. Example:
     * with 2 tracks, File3 adds index 2 and returns 2, Title1 returns 0 without adding, and File5
     * or File0 returns -1 and is ignored. Every new track gets the same extras map instance.
     */
    private fun ensureTrackItem(trackItems: MutableList<PLSPlaylistItem.PLSTrackItem>, pattern: Pattern, line: String?, shouldPersistPlaybackPosition: Boolean, extras: HashMap<String, Serializable>): Int {
        var trackNumber = -1
        if (line != null) {
            val m = pattern.matcher(line)
            m.matches()
            m.group(1)?.toIntOrNull()?.also {
                val index = it - 1
                if (index == trackItems.size) {
                    trackItems.add(index, PLSPlaylistItem.PLSTrackItem(persistPlaybackPosition = shouldPersistPlaybackPosition, theExtras = extras))
                }
                if (index in trackItems.indices) {
                    trackNumber = index
                }
            }
        }
        return trackNumber
    }

    private fun matchesPattern(pattern: Pattern, line: String?): Boolean =
            if (line == null) false else pattern.matcher(line).matches()

    /**
     * The connection comes from the inherited openConnection; if it returns null, nothing is read
     * and null is returned.
     */
    override suspend fun parseFromUrl(isHQ: Boolean, input: String?, defaultMimeType: String?, shouldPersistPlaybackPosition: Boolean, extras: HashMap<String, Serializable>, parentScope: CoroutineScope?): Playlist? {
        val conn = openConnection(input) ?: return null
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(conn.getInputStream()))
            var line: String?
            var trackItems: MutableList<PLSPlaylistItem.PLSTrackItem> = mutableListOf()
            // Stays -1 unless a NumberOfEntries line with an integer value is read.
            var numberOfReportedTracks = -1

            // build up the track items
            do {
                // Reads until end of stream; lines matching none of the patterns are skipped.
                line = reader.readLine()
                if (line != null) {

                    // a File entry so set the mime type and URL
                    if (matchesPattern(PATTERN_FOR_FILE, line)) {
                        val trackNumber = ensureTrackItem(trackItems, PATTERN_FOR_FILE, line, shouldPersistPlaybackPosition,
                                extras)
                        if (trackNumber >= 0) {
                            trackItems[trackNumber].mType = defaultMimeType
                            // The trim predicate drops spaces and all control characters at both
                            // ends.
                            trackItems[trackNumber].fileUrl = getAtGroup(PATTERN_FOR_FILE, line, 2).trim { it <= ' ' }
                        }

                        // a Title entry so set the title
                    } else if (matchesPattern(PATTERN_FOR_TITLE, line)) {
                        val trackNumber = ensureTrackItem(trackItems, PATTERN_FOR_TITLE, line, shouldPersistPlaybackPosition,
                                extras)
                        if (trackNumber >= 0) {
                            trackItems[trackNumber].fileTitle = getAtGroup(PATTERN_FOR_TITLE, line, 2)
                                    .trim { it <= ' ' }
                        }

                        // a Length entry so set the length
                    } else if (matchesPattern(PATTERN_FOR_TRACK_LENGTH, line)) {
                        val trackNumber = ensureTrackItem(trackItems, PATTERN_FOR_TRACK_LENGTH, line,
                                shouldPersistPlaybackPosition, extras)
                        if (trackNumber >= 0) {
                            // A value that is not a whole number leaves the previous length in
                            // place. For example, Length1=abc keeps -1, while Length1=-1 stores -1
                            // explicitly.
                            trackItems[trackNumber].fileLength = getAtGroup(PATTERN_FOR_TRACK_LENGTH, line, 2)
                                    .trim { it <= ' ' }.toLongOrNull() ?: trackItems[trackNumber].fileLength
                        }

                        // the number of entries so get the number expected
                    } else if (matchesPattern(PATTERN_FOR_NUMBER_OF_ENTRIES, line)) {
                        numberOfReportedTracks = getAtGroup(PATTERN_FOR_NUMBER_OF_ENTRIES, line, 1)
                                .trim { it <= ' ' }.toIntOrNull() ?: numberOfReportedTracks
                    }

                }
            } while (line != null)

            // check that the size matches the number of entries
            if (trackItems.size != numberOfReportedTracks) {
                // A mismatch is only logged and the playlist is still returned. Without a
                // NumberOfEntries line the count stays -1, so this warning is always logged.
                Logger.w(this, "Tracks size mismatch")
            }

            return PLSPlaylistItem(trackItems)

        } catch (e: IOException) {
            // Only IOException is caught here; execution then falls through to return null after
            // the finally block.
            Logger.e(this, e, "Error parsing playlist file: ")
        } finally {
            // Runs on success too, after the return value is computed, so the stream is closed and
            // an HTTP connection disconnected in every case.
            try {
                reader?.close()
            } catch (e: IOException) {
                Logger.e(this, e, "Error closing playlist stream: ")
            }
            (conn as? HttpURLConnection)?.disconnect()
        }
        return null
    }

}
