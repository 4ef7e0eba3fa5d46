/*
 * Holds the entries of a parsed M3U playlist. Each entry is a mutable `M3UItem` that maps its
 * fields onto the `PlaylistItem` properties, so a title or a URL can be set after the item is
 * created. The parser adds to the internal `items` list, and `playlistItems` returns that same
 * list as a read-only view.
 */
package com.renvolia.framework.player.common.playlist.m3u

import java.io.Serializable
import player.core.Playlist
import player.core.PlaylistItem

class M3UPlaylist : Playlist {

    data class M3UItem(
        var channelName: String? = null,
        var duration: Long = -1,
        var streamUrl: String? = null,
        var type: String? = null,
        var logoUrl: String? = null,
        var groupTitle: String? = null,
        var dlnaExtras: String? = null,
        var plugin: String? = null,
        var persistPlaybackPosition: Boolean = false,
        var theExtras: HashMap<String, Serializable> = HashMap(),
        var hasFailed: Boolean = false
    ) : PlaylistItem {
        /**
         * Can be written only through `setFailed`, which sets this, `errorMessage` and the
         * `hasFailed` flag in one call.
         */
        override var errorCode: Int? = null
            private set
        override var errorMessage: String? = null
            private set

        override fun hasFailed() = hasFailed
        override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
            hasFailed = failed
            this.errorCode = errorCode
            this.errorMessage = errorMessage
        }

        override fun shouldPersistPlaybackPosition() = persistPlaybackPosition
        override val extras get() = theExtras

        override val mediaUrl get() = streamUrl
        override val mimeType get() = type
        override val title get() = channelName
        override val length get() = duration
    }

    /**
     * Filled only by code in this module; entries keep the order in which they were added.
     */
    internal val items = mutableListOf<M3UItem>()

    override val playlistItems: List<PlaylistItem> get() = items

}
