/*
 * Has the same no-op PlayerControlsBase contract as the offline provider but is typed for
 * UrlStream bearers, so TritonBearer instances fit. It keeps only config.
 */
package app.player4

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControlsBase
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.UrlStream

/**
 * Placeholder provider for URL streams: controls do nothing and getters return neutral values.
 */
class TritonPlayerProvider(override var config: TritonConfig) : PlayerControlsBase<TritonConfig, UrlStream>() {

    override val audioSessionId: Int?
        get() = null
    /**
     * Always null, even after play has been given a bearer, so callers cannot read back the
     * current stream.
     */
    override val bearer: UrlStream?
        get() = null
    override val bufferProgress: Int
        get() = 0
    override val bufferedDurationMs: Long
        get() = -1L
    override val bufferedPositionMs: Long
        get() = -1L
    override val durationMs: Long
        get() = -1L
    /**
     * The setters for playbackSpeed and volume drop their argument; reads stay at 1.0 and 0.0.
     */
    override var playbackSpeed: Float
        get() = 1.0f
        set(value) {}
    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = AIMPlayerEvent.PlaybackState.UNKNOWN
    override val positionMs: Long
        get() = -1L
    override val startTimeMs: Long
        get() = -1L
    override var volume: Float
        get() = 0.0f
        set(value) {}
    /**
     * Both flags report false even when config.handleAudioFocus or config.handleRetries is true.
     */
    override val isHandlingAudioFocus: Boolean
        get() = false
    override val isHandlingRetries: Boolean
        get() = false

    /**
     * Adding and removing listeners keeps no record, so no events reach any listener.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
    }

    override fun cleanUp() {
    }

    override fun pause() {
    }

    override fun play() {
    }

    override fun play(
        bearer: UrlStream,
        source: MediaSource,
        service: MediaService,
        startPositionMs: Long
    ) {
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
    }

    /**
     * seekTo, setMute and stop return at once; positionMs is still -1 after a seek.
     */
    override fun seekTo(position: Long) {
    }

    override fun setMute(mute: Boolean) {
    }

    override fun stop() {
    }
}
