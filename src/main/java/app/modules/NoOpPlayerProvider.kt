/*
 * Implements the framework player for UrlStream with every member doing nothing. Getters return
 * fixed values: UNKNOWN state, false flags, null session and bearer, zero volume and speed, -1 for
 * every time or position, and 0 buffer progress. Play, seek, listener and cleanup calls are empty,
 * and isConnected reports false. ServicesModule.castProviderType returns one of these when no cast
 * player is available.
 */
package app.modules

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.Player as Player2
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.UrlStream

class NoOpPlayerProvider : Player2<UrlStream> {
    override val playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN
    override val isHandlingAudioFocus: Boolean = false
    override val isHandlingRetries: Boolean = false
    override val audioSessionId: Int? = null
    /**
     * The setter drops the value, so volume still reads 0.0f after setting it to 1.0f;
     * playbackSpeed behaves the same way.
     */
    override var volume: Float
        get() = 0.0f
        set(value) {}
    override var playbackSpeed: Float
        get() = 0.0f
        set(value) {}
    override val bufferedPositionMs: Long = -1
    override val bufferedDurationMs: Long = -1
    override val bufferProgress: Int = 0
    override val startTimeMs: Long = -1
    override val positionMs: Long = -1
    override val durationMs: Long = -1
    override val bearer: UrlStream? = null

    override fun play(bearer: UrlStream, source: MediaSource, service: MediaService, startTimeMs: Long) {

    }

    override fun play() {
    }

    override fun pause() {
    }

    override fun stop() {
    }

    override fun seekTo(position: Long) {
    }

    override fun isConnected(): Boolean = false

    override fun disconnect() {
    }

    override fun setMute(mute: Boolean) {
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
    }

    override fun cleanUp() {
    }

}
