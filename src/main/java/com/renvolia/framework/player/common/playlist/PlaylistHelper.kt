package com.renvolia.framework.player.common.playlist

import com.renvolia.framework.utils.extensions.ioTaskAsync
import player.core.Playlist
import player.core.PlaylistItem
import player.core.PlaylistParser
import player.core.MediaUrlTransformer
import player.core.StreamingSource
import player.core.UrlStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Used internally for getting the playlist for a UrlStream
 *
 */

class PlaylistHelper {

    interface PlaylistCallback {
        fun onComplete(playlist: Playlist?, error: Throwable?)
    }

    /**
     * Generate a playlist for the given stream
     *
     * @param source the StreamingSource, used to check whether the stream is its HQ stream
     *
     * @param callback called when playlist has been complete
     *
     * @param interceptor A playlist parser if you are using one other than the default
     *
     */
    fun generatePlaylistForStream(stream: UrlStream, source: StreamingSource, callback: PlaylistCallback, interceptor: PlaylistParser? = null, mediaURLTransformer: MediaUrlTransformer?) {
        // Resets the cursor before parsing starts, so getNextItem returns null until the new
        // playlist has been stored.
        itemIndex = 0
        CoroutineScope(Dispatchers.Main).launch {
            var playlist: Playlist? = null
            try {
                ioTaskAsync {
                    // Parsing runs off the main thread; the HQ flag is true only when this stream
                    // is the source's hqStream.
                    playlist = stream.parseForPlaylist(stream == source.hqStream, interceptor, mediaURLTransformer, this)
                }.await()
                // Stored before the callback runs, so the callback can call getNextItem straight
                // away.
                playlistItems = playlist?.playlistItems
                // A null playlist is reported as an error rather than as success with nothing to
                // play.
                callback.onComplete(playlist, if (playlist == null) Exception("Playlist for url (${stream.mediaUrl}) cannot be null") else null)
            } catch (e: Exception) {
                // Any exception from parsing ends up here, so the callback is always called
                // exactly once, with either a playlist or an error.
                Logger.e(this, e, "Error parsing playlist for $stream")
                callback.onComplete(null, e)
            }
        }
    }

    /**
     * Get the next item from the playlist.
     *
     * @return next item on the playlist
     */
    fun getNextItem(): UrlStream? = if (itemIndex >= (playlistItems?.size ?: 0)) {
        null
    } else {
        // Returns the item at the cursor and then advances it; for a list of three items, calls
        // return indexes 0, 1 and 2, then null.
        playlistItems?.get(itemIndex).also { itemIndex++ }
    }

    /**
     * Rewinds to the first item without parsing the playlist again.
     */
    fun reset() {
        itemIndex = 0
    }

    /***
     * Private properties
     */

    private var itemIndex = 0

    private var playlistItems: List<PlaylistItem>? = null

}
