package app.player3

import androidx.mediarouter.app.MediaRouterButton
import app.player.PlayerController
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

/**
 * Stands in for PlayerController wherever no real player exists. Commands do nothing and queries
 * report empty or neutral state.
 */
open class NoOpPlayer : PlayerController {
    override fun startRemoteRouteDiscovery() {}

    override fun disconnectRemote() {
        super.disconnectRemote()
    }

    override fun isRemoteRouteAvailable(): Boolean {
        return false
    }

    override fun getCurrentBearer(): Bearer? {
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
     * -1 is the "unknown" value for every position, duration and time query in this class, so
     * callers must check for it before using the value in arithmetic.
     */
    override fun getStartPositionForService(service: MediaService): Long {
        return -1
    }

    override fun getPositionMs(): Long {
        return -1
    }

    override fun getDurationMs(): Long {
        return -1
    }

    /**
     * Reports silence rather than a neutral level.
     */
    override fun getVolume(): Float {
        return 0f
    }

    override fun getStartTimeMs(): Long {
        return -1
    }

    override fun getCurrentSource(): MediaSource? {
        return null
    }

    override fun getCurrentService(): MediaService? {
        return null
    }

    override fun getServiceList(): List<MediaService>? {
        return null
    }

    override fun getBufferedDurationMs(): Long {
        return -1
    }

    override fun getBufferedPositionMs(): Long {
        return -1
    }

    /**
     * UNKNOWN is used rather than a stopped state because nothing was ever loaded.
     */
    override fun getPlaybackState(): AIMPlayerEvent.PlaybackState {
        return AIMPlayerEvent.PlaybackState.UNKNOWN
    }

    override fun getLastKnownService(): MediaService? {
        return super.getLastKnownService()
    }

    override fun getAudioSessionId(): Int? {
        return null
    }

    /**
     * An empty string means there is no audio route.
     */
    override fun getAudioRoute(): String {
        return ""
    }

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        super.setDefaultNotification(notificationDetail)
    }

    override fun updateNotification(notificationDetail: NotificationDetail?) {
        super.updateNotification(notificationDetail)
    }

    override fun getNotificationDetail(): NotificationDetail? {
        return super.getNotificationDetail()
    }

    /**
     * Progress queries report 0, unlike the time queries that report -1.
     */
    override fun getBufferProgress(): Int {
        return 0
    }

    override fun seekBackward() {}

    override fun updateControls() {}

    override fun hideController() {}

    override fun showController() {}

    override fun addMediaRouterButton(mediaRouterButton: MediaRouterButton) {}

    override fun skipForward() {}

    override fun seekForward() {}

    override fun getProgressProvider(): ProgressPoller {
        // Builds a new ProgressProvider on every call, polling this no-op player, so every poll
        // reads the same placeholder values.
        return ProgressProvider(this)
    }

    override fun skipBackward() {}

    override fun setPlaybackSpeed(speed: Float) {}

    override fun getPlaybackSpeed(): Float {
        // Reports normal speed even though setPlaybackSpeed ignores its argument.
        return 1f
    }

    override fun hasNext(): Boolean {
        return false
    }

    override fun hasPrevious(): Boolean {
        return false
    }

    /**
     * Listeners are not stored, so no player events are ever delivered to them.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {}

    override fun removePlayerEventListener(listener: PlayerEventListener) {}

    override fun addServiceChangeListener(listener: ServiceSourceListener?) {
        super.addServiceChangeListener(listener)
    }

    override fun removeServiceChangeListener(listener: ServiceSourceListener?) {
        super.removeServiceChangeListener(listener)
    }

    override fun getProgress(): Int {
        return 0
    }

    /**
     * Init and play calls ignore their arguments, so getCurrentService and getCurrentSource still
     * return null afterwards.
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

    override fun clearDown() {}
}
