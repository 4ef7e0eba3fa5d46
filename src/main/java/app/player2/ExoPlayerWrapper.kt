/*
 * Implements the player controls by forwarding every call and property read to one PlayerHelper,
 * adding only a cast on the bearer. Settings come from an AdsStreamConfig: the constructor builds
 * the helper from it, and each later assignment of config pushes the full set of values into the
 * helper again. The four-argument play starts a stream by initializing the helper with the
 * application context, bearer, source, service and start time. Player event listeners are handed
 * to the helper rather than kept here.
 */
package app.player2

import android.content.Context
import app.core.AppContextHolder
import com.google.android.exoplayer2.Player
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControlsBase
import com.renvolia.framework.player.exo.common.PlayerHelper
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.OfflineStream
import player.core.PlayerEventListener

/**
 * Player.Listener is declared but none of its callbacks are overridden here, so its default
 * methods apply.
 */
class ExoPlayerWrapper(config: AdsStreamConfig) :
    PlayerControlsBase<AdsStreamConfig, OfflineStream>(), Player.Listener {

    /**
     * Assigned once in init and never replaced, so every forwarded call reaches the same helper.
     */
    val playerHelper: PlayerHelper
    /**
     * Kept separately so reading config returns the last config passed in, since PlayerHelper is not
     * read back.
     */
    override var config: AdsStreamConfig = config
        set(config) {
            // Stored before the helper is updated, so config reflects the new values even if the
            // helper call throws.
            field = config
            // All fields, interceptors included, are resent on each assignment, so setting an
            // unchanged config still calls setPlayerConfig.
            playerHelper.setPlayerConfig(
                config.handleRetries,
                config.retryDelayMs,
                config.maxRetryCount,
                config.handleAudioFocus,
                config.userAgent,
                config.headers,
                config.adsLoaderProviderType,
                config.interceptors
            )
        }

    init {
        // The constructor passes no interceptors; they reach the helper only through the config setter.
        playerHelper = PlayerHelper(
            config.handleRetries,
            config.retryDelayMs,
            config.maxRetryCount,
            config.handleAudioFocus,
            config.userAgent,
            config.headers,
            config.adsLoaderProviderType
        )
    }

    // region player controls

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        playerHelper.addPlayerEventListener(listener)
    }

    override fun cleanUp() {
        playerHelper.cleanUp()
    }

    override val audioSessionId: Int?
        get() = playerHelper.getAudioSessionId()

    /**
     * The as? cast yields null when the helper's bearer is absent or is not an OfflineStream,
     * instead of throwing.
     */
    override val bearer: OfflineStream?
        get() = playerHelper.bearer as? OfflineStream

    override val bufferProgress: Int
        get() = playerHelper.getBufferProgress()

    override val bufferedDurationMs: Long
        get() = playerHelper.getBufferedDurationMs()

    override val bufferedPositionMs: Long
        get() = playerHelper.getBufferedPositionMs()

    override val durationMs: Long
        get() = playerHelper.getDurationMs()

    override var playbackSpeed: Float
        get() = playerHelper.getPlaybackSpeed()
        set(playbackSpeed) {
            playerHelper.setPlaybackSpeed(playbackSpeed)
        }

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = playerHelper.getPlaybackState()

    override val positionMs: Long
        get() = playerHelper.getPositionMs()

    /**
     * Read from the helper's window start time, not from the startTimeMs passed to play.
     */
    override val startTimeMs: Long
        get() = playerHelper.getWindowStartTime()

    override var volume: Float
        get() = playerHelper.getVolume()
        set(volume) {
            playerHelper.setVolume(volume)
        }

    override val isHandlingAudioFocus: Boolean
        get() = playerHelper.isHandlingAudioFocus()

    override val isHandlingRetries: Boolean
        get() = playerHelper.isHandlingRetries()

    override fun pause() {
        playerHelper.pause()
    }

    override fun play(
        bearer: OfflineStream, source: MediaSource, service: MediaService, startTimeMs: Long
    ) {
        // AppContextHolder must hold a context before this call, because a null from get() makes
        // the as Context cast throw.
        playerHelper.init(
            AppContextHolder.context.get() as Context,
            bearer,
            source,
            service,
            startTimeMs,
            true
        )
    }

    /**
     * Unlike the overload above, this does not give the helper any media; it only calls the
     * helper's play.
     */
    override fun play() {
        playerHelper.play()
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerHelper.removePlayerEventListener(listener)
    }

    override fun seekTo(position: Long) {
        playerHelper.seekTo(position)
    }

    override fun setMute(mute: Boolean) {
        playerHelper.setMute(mute)
    }

    override fun stop() {
        playerHelper.stop()
    }

    // endregion
}
