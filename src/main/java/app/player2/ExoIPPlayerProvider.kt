/*
 * Adapts PlayerControlsBase to a single PlayerHelper. Almost every property and method forwards
 * straight to the helper, which holds the player, its listeners and the playback state. Config
 * reaches the helper at construction and again whenever config is reassigned, each time as the
 * full set of eight values. A play with a bearer first copies the buffer settings from the app
 * player's config and then calls init on the helper.
 */
package app.player2

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerControlsBase
import com.renvolia.framework.player.exo.common.PlayerHelper
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.UrlStream
import com.renvolia.framework.player.Player as AppPlayer

/**
 * The IP (network stream) counterpart of [ExoPlayerWrapper]: live and on-demand URL streams played
 * through one PlayerHelper. Each play takes the buffer sizes of the app's player config
 * (PlayerConfig.bufferMs and bufferOptimisationStepMs) for the ExoPlayer it builds.
 */
class ExoIPPlayerProvider(config: AdsStreamConfig) :
    PlayerControlsBase<AdsStreamConfig, UrlStream>() {

    /**
     * Built once from the constructor's config. The same helper serves the provider for its whole
     * life, and the config setter reconfigures it instead of replacing it.
     */
    val playerHelper: PlayerHelper = PlayerHelper(
        config.handleRetries,
        config.retryDelayMs,
        config.maxRetryCount,
        config.handleAudioFocus,
        config.userAgent,
        config.headers,
        config.adsLoaderProviderType,
        config.interceptors
    )

    /**
     * Assigning a new config pushes all of its values to the helper. Changing a field of the
     * current config object does not, because the setter never runs.
     */
    override var config: AdsStreamConfig = config
        set(config) {
            // The field is stored first, so config already returns the new object while the helper
            // is being updated.
            field = config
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

    override val audioSessionId: Int?
        get() = playerHelper.getAudioSessionId()

    // Null when nothing is loaded or the helper holds an offline stream.
    override val bearer: UrlStream?
        get() = playerHelper.bearer as? UrlStream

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

    // Wall-clock start of the live window, or -1 without a timeline.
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

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        playerHelper.addPlayerEventListener(listener)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerHelper.removePlayerEventListener(listener)
    }

    /**
     * The helper is the only resource the provider holds, so releasing it there is all the cleanup
     * needed.
     */
    override fun cleanUp() {
        playerHelper.cleanUp()
    }

    override fun pause() {
        playerHelper.pause()
    }

    /**
     * The buffer sizes are read from the app player's config on every call, so a change there
     * takes effect from the next stream loaded. The final argument to init is always true here.
     */
    override fun play(bearer: UrlStream, source: MediaSource, service: MediaService, startPosition: Long) {
        playerHelper.bufferMs = AppPlayer.config.bufferMs
        playerHelper.bufferOptimisationStepMs = AppPlayer.config.bufferOptimisationStepMs
        playerHelper.init(bearer, source, service, startPosition, true)
    }

    /**
     * The no-argument play acts on the helper's current stream and does not call init.
     */
    override fun play() {
        playerHelper.play()
    }

    /**
     * The position is handed over as it is; nothing here clamps it to durationMs.
     */
    override fun seekTo(position: Long) {
        playerHelper.seekTo(position)
    }

    override fun setMute(mute: Boolean) {
        playerHelper.setMute(mute)
    }

    override fun stop() {
        playerHelper.stop()
    }
}
