/*
 * Declares the interface through which the SDK drives any player. The SDK plays creatives with
 * load or with enqueue and dequeue, as set by enqueueEnabledHint. It controls playback with play,
 * pause, seek and reset, and attaches a surface and a video state for video creatives. It learns
 * of progress through registered Listener objects. getPlayerState, playerCapabilities and
 * currentTime supply the values for the player macros.
 */
package com.obleno.common

import android.view.Surface
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState

/**
 * A player the SDK plays ads with: the SDK's own player or one the integrator supplies. It plays one
 * creative (load) or a playlist of them (enqueue), reports its progress to its listeners and
 * answers the player macros (capabilities, state, playhead).
 */
interface AdPlayer {
    val name: String
    val version: String
    val playerCapabilities: List<PlayerCapabilities>
    /** Duration of the current creative in seconds, null while unknown. */
    val duration: Double?
    /** Position in the current creative, in seconds. */
    val currentTime: Double
    var volume: Float
    /** Whether the player pre-caches the creatives it is given. */
    var cacheAssetsHint: Boolean
    /** Whether creatives are queued with enqueue (true) or played one by one with load (false). */
    var enqueueEnabledHint: Boolean
    val isBufferingWhilePaused: Boolean

    fun getPlayerState(): List<PlayerState>
    fun status(): Status

    fun load(creativeUrlString: String)
    /**
     * index is the playlist position the creative takes; dequeue removes a creative by the same
     * position.
     */
    fun enqueue(creativeUrlString: String, index: Int)
    fun dequeue(index: Int)
    fun play()
    fun pause()
    /**
     * reset is separate from pause; a caller that needs a fresh player uses reset rather than
     * pause.
     */
    fun reset()
    /** Seeks within the current creative, position in seconds. */
    fun seekTo(position: Double)
    /**
     * Unlike seekTo, it takes no position and goes straight to the end of the current creative.
     */
    fun seekToTrackEnd()

    fun setVideoState(videoState: AdVideoState?)
    /**
     * The same Surface object is later handed to clearVideoSurface, so callers should keep the
     * reference they passed in.
     */
    fun setVideoSurface(surface: Surface)
    fun clearVideoSurface(surface: Surface)

    /**
     * Listeners are added and removed by reference, so the same instance must be passed to
     * removeListener.
     */
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    /** The player's state as the SDK sees it. */
    enum class Status {
        // The status can run from INITIALIZED through buffering and playback to FINISHED or
        // FAILED.
        INITIALIZED,
        BUFFERING,
        BUFFERING_FINISHED,
        PLAYING,
        PAUSED,
        FINISHED,
        FAILED
    }

    /** One timed-metadata value of the stream, such as an ICY title or an ID3 text frame. */
    data class MetadataItem(val key: String, val value: String)

    /**
     * What an ad player reports. Each callback does nothing unless a listener overrides it, since
     * listeners follow only the events they need. Indexes are playlist positions, null when the
     * player is not in enqueue mode.
     */
    interface Listener {
        fun onPlay() {}
        fun onPause() {}
        fun onResume() {}
        fun onEnded() {}
        fun onBuffering() {}
        fun onBufferingFinished() {}
        fun onLoading(index: Int?) {}
        fun onLoadingFinished(index: Int?) {}
        /**
         * Here and in onSeekToTrackEnd the index is a non-null Int, unlike in the loading
         * callbacks.
         */
        fun onTrackChanged(index: Int) {}
        fun onSeekToTrackEnd(index: Int) {}
        fun onVolumeChanged(volume: Float) {}
        /**
         * The player is passed with the new size, so one listener can tell which of several
         * players resized.
         */
        fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int) {}
        fun onMetadata(metadataList: List<MetadataItem>) {}
        /**
         * The error arrives as a plain String rather than a typed error.
         */
        fun onError(error: String) {}
    }
}
