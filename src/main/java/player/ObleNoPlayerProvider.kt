/*
 * Implements PlayerControlsBase over UrlStream for ObleNoConfig with no playback at all, so
 * callers get a controls object whose commands change nothing. Only the mutable config is kept.
 */
package player

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControlsBase
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.UrlStream

// Every control is a no-op; queries report neutral values.
class ObleNoPlayerProvider(
        override var config: ObleNoConfig
): PlayerControlsBase<ObleNoConfig, UrlStream>() {

    /**
     * All four arguments are dropped, so bearer still reads null and playbackState stays UNKNOWN
     * afterwards.
     */
    override fun play(bearer: UrlStream, source: MediaSource, service: MediaService, startTimeMs: Long) {
    }

    override fun stop() {
    }

    override fun cleanUp() {
    }

    override fun pause() {
    }

    override fun play() {
    }

    override fun seekTo(positionMs: Long) {
    }

    override fun setMute(mute: Boolean) {
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
    }

    /**
     * Reports handling neither audio focus nor retries, whatever config.handleRetries holds.
     */
    override val isHandlingAudioFocus: Boolean
        get() = false
    override val isHandlingRetries: Boolean
        get() = false
    override val audioSessionId: Int?
        get() = null
    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = AIMPlayerEvent.PlaybackState.UNKNOWN
    /**
     * Every time and length query gives -1, even after play or seekTo.
     */
    override val startTimeMs: Long
        get() = -1L
    override val positionMs: Long
        get() = -1L
    override val durationMs: Long
        get() = -1L
    /**
     * The setter discards its value, so setting 2.0f still reads back 1.0f.
     */
    override var playbackSpeed: Float
        get() = 1.0f
        set(value) {}
    /**
     * Reads 0.0f whatever is set, and setMute leaves it unchanged.
     */
    override var volume: Float
        get() = 0.0f
        set(value) {}
    override val bearer: UrlStream?
        get() = null
    override val bufferedPositionMs: Long
        get() = -1L
    override val bufferedDurationMs: Long
        get() = -1L
    /**
     * Stays 0 alongside the -1 buffered position and duration.
     */
    override val bufferProgress: Int
        get() = 0
}
