/*
 * Low-level control contract for one playback engine bound to a Bearer subtype. It exposes volume
 * and speed as writable properties and reports state, buffering and timing. Its members are start,
 * stop, seek, mute and listener registration.
 */
package com.renvolia.framework.base.player

import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener

interface PlayerControls<BearerType : Bearer> {

    val playbackState: AIMPlayerEvent.PlaybackState
    val bearer: BearerType?

    var volume: Float
    var playbackSpeed: Float

    val isHandlingRetries: Boolean
    val isHandlingAudioFocus: Boolean
    val startTimeMs: Long
    val bufferProgress: Int
    val bufferedPositionMs: Long
    val bufferedDurationMs: Long
    val positionMs: Long
    val durationMs: Long
    val audioSessionId: Int?

    fun cleanUp()
    fun pause()
    fun play()
    /**
     * This form supplies bearer, source, service and start position together. The no-argument play
     * carries none of these.
     */
    fun play(
        bearer: BearerType,
        source: MediaSource,
        service: MediaService,
        startPosition: Long
    )

    fun stop()
    fun seekTo(position: Long)
    fun setMute(mute: Boolean)
    fun addPlayerEventListener(listener: PlayerEventListener)
    fun removePlayerEventListener(listener: PlayerEventListener)
}
