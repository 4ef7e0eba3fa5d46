/*
 * A PlayerControls implementation that plays nothing. Every command and setter is a no-op, and
 * every getter returns a fixed value, so callers can hold a player without null checks. It keeps
 * no state and drops any listener it is given, so it never produces player events or progress.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControls
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener

class NullPlayer2 : PlayerControls<Bearer> {
    override fun play(bearer: Bearer, source: MediaSource, service: MediaService, startTimeMs: Long) {
        // Do nothing
    }

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = AIMPlayerEvent.PlaybackState.STOPPED
    /**
     * Duration, position and start time all return -1, and getProgressPercent in ProgressProvider
     * turns -1 into 0 percent.
     */
    override val durationMs: Long
        get() = -1
    override val positionMs: Long
        get() = -1
    override val bearer: Bearer?
        get() = null
    /**
     * The setter discards its value, so after setting 2f playbackSpeed still reads 1f; volume
     * works the same way and always reads 0f.
     */
    override var playbackSpeed: Float
        get() = 1f
        set(value) {
            // Do nothing
        }
    override val startTimeMs: Long
        get() = -1
    override val isHandlingRetries: Boolean
        get() = false
    override val isHandlingAudioFocus: Boolean
        get() = false
    override var volume: Float
        get() = 0f
        set(value) {
            // Do nothing
        }
    override val audioSessionId: Int?
        get() = null
    override val bufferProgress: Int
        get() = 0
    override val bufferedDurationMs: Long
        get() = 0
    override val bufferedPositionMs: Long
        get() = 0

    override fun play() {
        // Do nothing
    }

    override fun pause() {
        // Do nothing
    }

    override fun stop() {
        // Do nothing
    }

    override fun seekTo(positionMs: Long) {
        // Do nothing
    }

    override fun setMute(mute: Boolean) {
        // Do nothing
    }

    override fun cleanUp() {
        // Do nothing
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // Do nothing
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        // Do nothing
    }
}
