/*
 * Holds the tracks read from a PLS playlist and exposes them as the generic playlist items. Each
 * track is a mutable record that a parser fills in field by field, with getters mapping those
 * fields onto the PlaylistItem interface.
 */
package playlist

import java.io.Serializable
import java.util.HashMap
import player.core.Playlist
import player.core.PlaylistItem

/**
 * Playlist read from a PLS file.
 */
data class PLSPlaylistItem(val trackItems: List<PLSTrackItem>) : Playlist {

    override val playlistItems: List<PlaylistItem>
        get() = trackItems

    /**
     * Everything is mutable and optional so a track can be created empty and completed later.
     * fileLength stays -1 until a length is assigned.
     */
    data class PLSTrackItem(
            var fileUrl: String? = null, var mType: String? = null, var fileTitle: String? = null,
            var fileLength: Long = -1, var persistPlaybackPosition: Boolean = false,
            var theExtras: HashMap<String, Serializable> = HashMap(),
            var hasFailed: Boolean = false
    ) : PlaylistItem {

        /**
         * Error details can only be written through setFailed, which sets them together with the
         * failure flag.
         */
        override var errorCode: Int? = null
            private set
        override var errorMessage: String? = null
            private set

        override val extras: HashMap<String, Serializable>
            get() = theExtras

        override val length: Long get() = fileLength

        override val mediaUrl: String? get() = fileUrl

        override val mimeType: String? get() = mType

        override val title: String? get() = fileTitle

        override fun hasFailed(): Boolean = hasFailed

        /**
         * Overwrites all three values at once, so clearing a failure with null arguments also
         * clears the stored code and message.
         */
        override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
            this.hasFailed = failed
            this.errorCode = errorCode
            this.errorMessage = errorMessage
        }

        override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition

    }

}
