package com.renvolia.framework.player

import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import player.core.Bearer
import player.core.MediaService
import player.MediaSource
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

/**
 * No-op PlayerController. Commands are ignored and queries return empty values, so callers can
 * hold a controller without null checks.
 */
class NullPlayer : PlayerController {
    override fun getLastKnownService(): MediaService? = null
    override fun clearDown() {}
    override fun init(service: MediaService, source: MediaSource) {}
    override fun init(services: List<MediaService>, index: Int) {}
    override fun play() {}
    override fun play(service: MediaService) {}
    override fun play(service: MediaService, source: MediaSource) {}
    override fun play(services: List<MediaService>, index: Int) {}
    override fun stop() {}
    override fun pause() {}
    override fun skipForward() {}
    override fun skipBackward() {}
    override fun hasNext(): Boolean = false
    override fun hasPrevious(): Boolean = false
    override fun getCurrentService(): MediaService? = null
    override fun getCurrentSource(): MediaSource? = null
    override fun getCurrentBearer(): Bearer? = null
    override fun getServiceList(): List<MediaService>? = null
    override fun updateNotification(detail: NotificationDetail) {}
    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {}
    override fun getNotificationDetail(): NotificationDetail? = null
    override fun addServiceChangeListener(listener: ServiceSourceListener) {}
    override fun removeServiceChangeListener(listener: ServiceSourceListener) {}
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {}
    /**
     * UNKNOWN is returned rather than a stopped state, because no playback ever happened.
     */
    override fun getPlaybackState(): AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN
    override fun addPlayerEventListener(listener: PlayerEventListener) {}
    override fun removePlayerEventListener(listener: PlayerEventListener) {}
    override fun isRemoteRouteAvailable(): Boolean = false
    override fun startRemoteRouteDiscovery() {}
    override fun disconnectRemote() {}
    override fun seekTo(position: Long) {}
    /**
     * Time values use -1L to mean unknown, matching the defaults in DefaultService.
     */
    override fun getDurationMs(): Long = -1L
    override fun getPositionMs(): Long = -1L
    override fun getProgress(): Int = 0
    override fun getVolume(): Float = 0f
    override fun getBufferProgress(): Int = 0
    override fun getBufferedPositionMs(): Long = -1L
    override fun getBufferedDurationMs(): Long = -1L
    override fun getStartPositionForService(service: MediaService): Long = -1L
    override fun persistPlaybackPosition(source: StreamingSource, position: Long) {}
    /**
     * A new ProgressProvider is created on every call, bound to this player.
     */
    override fun getProgressProvider(): ProgressPoller = ProgressProvider(this)
    override fun persistCurrentPlaybackPosition(updatePeriodMillis: Long) {}
    override fun setMute(mute: Boolean) {}
    override fun updateControls() {}
    override fun setPlaybackSpeed(speed: Float) {}
    /**
     * 1f is normal speed, so callers that scale by this value see no change.
     */
    override fun getPlaybackSpeed(): Float = 1f
    override fun seekForward() {}
    override fun seekBackward() {}
    override fun getAudioSessionId(): Int? = null
    override fun getAudioRoute(): String = ""
    override fun getStartTimeMs(): Long = -1L
}
