package app.player2

import android.content.Context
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
 * Thin adapter that forwards every player control to a single PlayerHelper, which owns playback
 * state and listeners.
 */
class ExoPlayerWrapper(config: AdsStreamConfig) :
    PlayerControlsBase<AdsStreamConfig, OfflineStream>(), Player.Listener {

    val playerHelper: PlayerHelper
    /**
     * Kept separately so getConfig returns the last config passed in, since PlayerHelper is not
     * read back.
     */
    private var config: AdsStreamConfig = config

    init {
        // The constructor passes no interceptors; they reach the helper only through setConfig.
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

    override fun getAudioSessionId(): Int? {
        return playerHelper.getAudioSessionId()
    }

    override fun getBearer(): OfflineStream? {
        // The safe cast yields null when nothing is loaded or the current bearer is not an
        // OfflineStream.
        return playerHelper.getBearer() as? OfflineStream
    }

    override fun getBufferProgress(): Int {
        return playerHelper.getBufferProgress()
    }

    override fun getBufferedDurationMs(): Long {
        return playerHelper.getBufferedDurationMs()
    }

    override fun getBufferedPositionMs(): Long {
        return playerHelper.getBufferedPositionMs()
    }

    override fun getConfig(): AdsStreamConfig {
        return config
    }

    override fun getDurationMs(): Long {
        return playerHelper.getDurationMs()
    }

    override fun getPlaybackSpeed(): Float {
        return playerHelper.getPlaybackSpeed()
    }

    override fun getPlaybackState(): AIMPlayerEvent.PlaybackState {
        return playerHelper.getPlaybackState()
    }

    override fun getPositionMs(): Long {
        return playerHelper.getPositionMs()
    }

    override fun getStartTimeMs(): Long {
        // Reads the helper's window start rather than the startTimeMs given to play.
        return playerHelper.windowStartTime
    }

    override fun getVolume(): Float {
        return playerHelper.getVolume()
    }

    override fun isHandlingAudioFocus(): Boolean {
        return playerHelper.isHandlingAudioFocus()
    }

    override fun isHandlingRetries(): Boolean {
        return playerHelper.isHandlingRetries()
    }

    override fun pause() {
        playerHelper.pause()
    }

    override fun play(
        bearer: OfflineStream, source: MediaSource, service: MediaService, startTimeMs: Long
    ) {
        // Throws if the held context is missing, because a null reference fails the non-null cast.
        // The final true is passed on to the helper unchanged.
        playerHelper.init(
            AppContextHolder.context.get() as Context,
            bearer,
            source,
            service,
            startTimeMs,
            true
        )
    }

    override fun play() {
        playerHelper.play()
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerHelper.removePlayerEventListener(listener)
    }

    override fun seekTo(position: Long) {
        playerHelper.seekTo(position)
    }

    override fun setConfig(config: AdsStreamConfig) {
        // Stored before the helper is updated, so getConfig reflects the new values even if the
        // helper call throws.
        this.config = config
        // Unlike the constructor, this also forwards config.interceptors.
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

    override fun setMute(mute: Boolean) {
        playerHelper.setMute(mute)
    }

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        playerHelper.setPlaybackSpeed(playbackSpeed)
    }

    override fun setVolume(volume: Float) {
        playerHelper.setVolume(volume)
    }

    override fun stop() {
        playerHelper.stop()
    }

    // endregion
}
