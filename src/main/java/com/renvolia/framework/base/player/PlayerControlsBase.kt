/*
 * Abstract base that binds PlayerControls to a retry configuration type. It redeclares every
 * interface member as abstract without adding code, so a subclass still implements all of them.
 * The only new member is config, typed PConfig. Its member set equals AimPlayerBase minus
 * disconnect, isConnected and the route members.
 */
package com.renvolia.framework.base.player

import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.RetryConfig

/**
 * PConfig is bounded by RetryConfig, so config always exposes retry settings. BearerType fixes the
 * Bearer subtype used by bearer and by the four-argument play.
 */
abstract class PlayerControlsBase<PConfig, BearerType> : PlayerControls<BearerType>
        where PConfig : RetryConfig,
              BearerType : Bearer {

    /**
     * Redeclaring these overrides as abstract changes no behavior. Each one must still be
     * implemented by a concrete subclass.
     */
    abstract override val playbackState: AIMPlayerEvent.PlaybackState
    abstract override val bearer: BearerType?

    abstract var config: PConfig

    /**
     * Volume and speed stay writable var properties as in PlayerControls, so a subclass must
     * provide both getter and setter.
     */
    abstract override var volume: Float
    abstract override var playbackSpeed: Float

    abstract override val isHandlingRetries: Boolean
    abstract override val isHandlingAudioFocus: Boolean
    abstract override val bufferProgress: Int
    abstract override val bufferedPositionMs: Long
    abstract override val bufferedDurationMs: Long
    abstract override val positionMs: Long
    abstract override val durationMs: Long
    abstract override val startTimeMs: Long
    abstract override val audioSessionId: Int?

    abstract override fun cleanUp()
    abstract override fun pause()
    abstract override fun play()
    abstract override fun play(bearer: BearerType, source: MediaSource, service: MediaService, startPosition: Long)
    abstract override fun stop()
    abstract override fun seekTo(position: Long)
    abstract override fun setMute(mute: Boolean)
    abstract override fun addPlayerEventListener(listener: PlayerEventListener)
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)
}
