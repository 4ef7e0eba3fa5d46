/*
 * Declares a playback engine bound to one Bearer type, adding connection handling and cleanUp to
 * PlayerControls. Its redeclared members make volume and playbackSpeed writable here.
 */
package com.renvolia.framework.base.player

import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener

interface Player<BearerType : Bearer> : PlayerControls<BearerType> {

    fun isConnected(): Boolean

    fun disconnect()

    override val audioSessionId: Int?

    override var volume: Float

    override var playbackSpeed: Float

    override val bearer: BearerType?

    override val isHandlingRetries: Boolean

    override val isHandlingAudioFocus: Boolean

    override fun pause()

    override fun play()

    override fun seekTo(position: Long)

    override fun removePlayerEventListener(listener: PlayerEventListener)

    override fun addPlayerEventListener(listener: PlayerEventListener)

    override fun stop()

    /**
     * Starts a given source of a service on a specific bearer at an explicit position; none of
     * AIMPlayer's play overloads take a bearer.
     */
    override fun play(bearer: BearerType, source: MediaSource, service: MediaService, position: Long)

    override fun setMute(mute: Boolean)

    override val positionMs: Long

    override val playbackState: AIMPlayerEvent.PlaybackState

    override val bufferProgress: Int

    override val bufferedDurationMs: Long

    override val durationMs: Long

    override val startTimeMs: Long

    override val bufferedPositionMs: Long

    override fun cleanUp()

}
