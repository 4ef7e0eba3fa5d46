/*
 * Snapshots a now-playing track into a serializable favourite that keeps only its title, artist,
 * image URL, preview URL and duration. Every other TrackType property returns a fixed placeholder,
 * and status always reports HISTORY, so the copy no longer follows the source track or any play
 * times.
 */
package com.renvolia.templateapp.model.favourite.tracks

import com.renvolia.framework.player.DefaultService
import com.renvolia.templateapp.core.tracks.TrackStatus
import com.renvolia.templateapp.core.tracks.TrackType
import java.io.Serializable

class FavouriteTrack(nowPlayingTrack: TrackType)  : DefaultService(), TrackType, Serializable {
    override val links: List<TrackType.Link>?
        get() = null

    override val uid: String
        get() = super<TrackType>.uid

    override fun hash(url: String?): Int  = super.hash(url)

    private var trackTitle : String? = null
    private var trackArtist: String? = null
    private var trackImageUrl : String? = null
    private var trackPreviewUrl : String? = null
    private var trackDurationMs : Long? = null

    /**
     * Values are read once here, so later changes to what nowPlayingTrack returns do not reach
     * this object.
     */
    init {
        trackTitle = nowPlayingTrack.title
        trackArtist = nowPlayingTrack.artist
        trackImageUrl = nowPlayingTrack.imageUrl
        trackPreviewUrl = nowPlayingTrack.previewUrl
        trackDurationMs = nowPlayingTrack.durationMs
    }

    override val type get() = ""
    override val title get() = trackTitle ?: ""
    override val artist get() = trackArtist ?: ""
    override val imageUrl get() = trackImageUrl
    override val previewUrl get() = trackPreviewUrl
    override fun hasPreviewUrl(): Boolean = super.hasPreviewUrl()
    override val time get() = ""
    override val iTunesTrackUrl get() = ""
    override val status get() = TrackStatus.HISTORY
    override val startTimeStr get() = ""
    override val startTimeMs get() = 0L
    override val endTimeMs get() = 0L
    /**
     * A missing duration becomes 0, like the start and end times above.
     */
    override val durationMs get() = trackDurationMs ?: 0L
}
