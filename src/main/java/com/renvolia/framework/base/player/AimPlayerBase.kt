/*
 * Declares an abstract player base that takes the whole Player contract as abstract members and
 * adds a retry configuration and media-route hooks. It holds no state and runs no code. Every
 * playback, buffering, connection and listener member must come from a subclass. So call order,
 * threading and connection handling are set entirely by that subclass. Its members match
 * PlayerControlsBase plus disconnect, isConnected and the three route members.
 */
package com.renvolia.framework.base.player

import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.RetryConfig

/**
 * PConfig must be a RetryConfig, so a subclass's config always carries retry settings. BearerType
 * ties bearer and the four-argument play to one Bearer subtype.
 */
abstract class AimPlayerBase<PConfig, BearerType> : Player<BearerType>
        where PConfig : RetryConfig,
              BearerType : Bearer {

    abstract override val playbackState: AIMPlayerEvent.PlaybackState
    abstract override val bearer: BearerType?

    abstract var config: PConfig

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
    abstract override fun disconnect()
    abstract override fun isConnected(): Boolean

    /**
     * Category strings a subclass exposes for a media route selector; nothing in this class reads
     * them.
     */
    abstract val routeControlCategories: Collection<String>

    /**
     * A subclass receives an already built selector here and a route button below; this class does
     * not connect the two.
     */
    abstract fun setMediaRouteSelector(mediaRouteSelector: MediaRouteSelector)
    abstract fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)
}
