/*
 * Meets the PlayerControlsBase contract for OfflineStream bearers and keeps no state beyond
 * config. Code that picks this provider gets no playback, no listener callbacks and no audio focus
 * handling.
 */
package app.player4

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControlsBase
import player.core.MediaService
import player.core.MediaSource
import player.core.OfflineStream
import player.core.PlayerEventListener

/**
 * Placeholder provider for offline streams: controls do nothing and getters return neutral values.
 */

class TritonLocalPlayerProvider(override var config: TritonConfig) : PlayerControlsBase<TritonConfig, OfflineStream>() {

    override val audioSessionId: Int?
        get() = null
    override val bearer: OfflineStream?
        get() = null
    /**
     * bufferProgress returns 0, while every time getter below returns -1 ms, a value no real
     * position or duration takes.
     */
    override val bufferProgress: Int
        get() = 0
    override val bufferedDurationMs: Long
        get() = -1L
    override val bufferedPositionMs: Long
        get() = -1L
    override val durationMs: Long
        get() = -1L
    /**
     * The setter throws the value away, so reading it back always gives 1.0; volume behaves the
     * same way with 0.0.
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
    override val isHandlingAudioFocus: Boolean
        get() = false
    override val isHandlingRetries: Boolean
        get() = false

    /**
     * Listeners are not stored, so no PlayerEventListener ever gets events from this provider.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
    }

    override fun cleanUp() {
    }

    override fun pause() {
    }

    override fun play() {
    }

    /**
     * Ignores bearer, source, service and start position, so playbackState stays UNKNOWN
     * afterwards.
     */
    override fun play(
        bearer: OfflineStream,
        source: MediaSource,
        service: MediaService,
        startPositionMs: Long
    ) {
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
    }

    override fun seekTo(position: Long) {
    }

    override fun setMute(mute: Boolean) {
    }

    override fun stop() {
    }
}
