/*
 * Implements PlayerController so that each action does nothing and each query returns a fixed
 * value. Positions, durations and start times report -1, progress and buffer values report 0,
 * optional values are null, and the playback state is UNKNOWN. The exceptions are
 * progressProvider, which wraps this instance, playbackSpeed at 1f, and audioRoute as an empty
 * string. The class is open, so subclasses can override only the members they need.
 */
package app.player3

import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.player.common.ProgressProvider
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

open class NoOpPlayer : PlayerController {
    override fun startRemoteRouteDiscovery() {}

    override fun disconnectRemote() {}

    /**
     * This always returns false, so a remote route never appears available.
     */
    override fun isRemoteRouteAvailable(): Boolean {
        return false
    }

    override val currentBearer: Bearer? get() {
        return null
    }

    override fun setMute(mute: Boolean) {}

    override fun persistCurrentPlaybackPosition(positionMs: Long) {}

    override fun persistPlaybackPosition(
        source: StreamingSource,
        positionMs: Long
    ) {
    }

    /**
     * This returns -1 for every service, the same value the position getters below report.
     */
    override fun getStartPositionForService(service: MediaService): Long {
        return -1
    }

    override val positionMs: Long get() {
        return -1
    }

    override val durationMs: Long get() {
        return -1
    }

    override val volume: Float get() {
        return 0f
    }

    override val startTimeMs: Long get() {
        return -1
    }

    override val currentSource: MediaSource? get() {
        return null
    }

    override val currentService: MediaService? get() {
        return null
    }

    override val serviceList: List<MediaService>? get() {
        return null
    }

    override val bufferedDurationMs: Long get() {
        return -1
    }

    override val bufferedPositionMs: Long get() {
        return -1
    }

    /**
     * This reports UNKNOWN rather than any stopped or idle state.
     */
    override val playbackState: AIMPlayerEvent.PlaybackState get() {
        return AIMPlayerEvent.PlaybackState.UNKNOWN
    }

    override val lastKnownService: MediaService? get() {
        return null
    }

    override val audioSessionId: Int? get() {
        return null
    }

    /**
     * The type is non-null, so this returns an empty string instead of null.
     */
    override val audioRoute: String get() {
        return ""
    }

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {}

    override fun updateNotification(notificationDetail: NotificationDetail) {}

    override val notificationDetail: NotificationDetail? get() {
        return null
    }

    override val bufferProgress: Int get() {
        return 0
    }

    override fun seekBackward() {}

    override fun updateControls() {}

    /**
     * This and showController are not overrides, so only callers holding this class can reach
     * them.
     */
    fun hideController() {}

    fun showController() {}

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {}

    override fun skipForward() {}

    override fun seekForward() {}

    /**
     * Each read builds a new ProgressProvider around this instance, so two reads give two distinct
     * objects.
     */
    override val progressProvider: ProgressPoller get() {
        return ProgressProvider(this)
    }

    override fun skipBackward() {}

    override fun setPlaybackSpeed(speed: Float) {}

    /**
     * This stays 1f no matter what setPlaybackSpeed receives.
     */
    override val playbackSpeed: Float get() {
        return 1f
    }

    /**
     * Together with hasPrevious, this makes sure no queue navigation is ever offered.
     */
    override fun hasNext(): Boolean {
        return false
    }

    override fun hasPrevious(): Boolean {
        return false
    }

    /**
     * Listeners are not stored, so this class never calls them back.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {}

    override fun removePlayerEventListener(listener: PlayerEventListener) {}

    override fun addServiceChangeListener(listener: ServiceSourceListener) {}

    override fun removeServiceChangeListener(listener: ServiceSourceListener) {}

    override val progress: Int get() {
        return 0
    }

    /**
     * Both init overloads ignore their arguments, and every query keeps returning the same fixed
     * values afterwards.
     */
    override fun init(
        service: MediaService,
        source: MediaSource
    ) {
    }

    override fun init(
        services: List<MediaService>,
        index: Int
    ) {
    }

    override fun play(service: MediaService) {}

    override fun play(
        service: MediaService,
        source: MediaSource
    ) {
    }

    override fun play(
        services: List<MediaService>,
        index: Int
    ) {
    }

    override fun pause() {}

    override fun play() {}

    override fun stop() {}

    override fun seekTo(positionMs: Long) {}

    /**
     * There is no state to release, so calling this any number of times has no effect.
     */
    override fun clearDown() {}
}
