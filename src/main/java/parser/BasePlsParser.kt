/*
 * Turns a stream URL into a one-item Playlist without fetching anything. It also gives the
 * file-reading subclasses a shared way to open the playlist URL with fixed timeouts. parseFromUrl
 * wraps the URL, the default mime type, the position-persist flag and the extras into a single PLS
 * track. The isHQ flag and the parent scope are not used here.
 */
package parser

import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import player.core.Playlist
import player.core.StreamUrlParser
import playlist.PLSPlaylistItem

/**
 * The parser used for streams that are no playlist file (and for HLS, which the player reads
 * itself): the stream URL is the one item of the playlist. The playlist file parsers (pls, m3u)
 * extend it and read the file through [openConnection].
 */
open class BasePlsParser : StreamUrlParser {

    companion object {
        /**
         * Ten seconds to connect and ten per read, in the milliseconds URLConnection expects.
         */
        const val CONNECT_TIMEOUT_MS = 10_000
        const val READ_TIMEOUT_MS = 10_000
    }

    /**
     * Opens a connection to the playlist URL, following redirects; null when the URL is missing,
     * malformed or cannot be reached.
     */
    protected open fun openConnection(input: String?): URLConnection? {
        val url = input ?: return null
        return try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // ends in the null branch.
            URL(url).openConnection().apply {
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
                (this as? HttpURLConnection)?.instanceFollowRedirects = true
                // connect() runs here, so an unreachable host fails inside this try rather than at
                // the subclass's first read.
                connect()
            }
        } catch (e: IOException) {
            // The failure is logged with the URL and swallowed; callers see only null.
            Logger.e(this, e, "Could not open playlist url $url")
            null
        }
    }

    override suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String?,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope?
    ): Playlist? {
        // A null input gives no playlist. Any other string becomes the single track without being
        // checked or fetched.
        val url = input ?: return null
        // The extras map is handed to the track as passed in.
        return PLSPlaylistItem(
            listOf(
                PLSPlaylistItem.PLSTrackItem(
                    fileUrl = url,
                    mType = defaultMimeType,
                    persistPlaybackPosition = shouldPersistPlaybackPosition,
                    theExtras = extras
                )
            )
        )
    }
}
