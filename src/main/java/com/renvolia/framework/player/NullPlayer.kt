/*
 * Stands in for a PlayerController when no real player should act: every command has an empty body
 * and every query returns a fixed neutral value such as null, false, 0 or -1L. Listeners passed to
 * the add methods are not stored, so they never receive events and the remove methods have nothing
 * to undo. The one answer that is not fixed is progressProvider, which builds a new
 * ProgressProvider around this instance on each read. Being open, the class lets subclasses
 * override single members while the rest stay inert.
 */
package com.renvolia.framework.player

import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

open class NullPlayer : PlayerController {
    /**
     * Null here and in currentService, currentSource, currentBearer and serviceList, so callers
     * must handle having no service at all.
     */
    override val lastKnownService: MediaService? get() = null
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
    /**
     * Both false, matching skipForward and skipBackward, which do nothing.
     */
    override fun hasNext(): Boolean = false
    override fun hasPrevious(): Boolean = false
    override val currentService: MediaService? get() = null
    override val currentSource: MediaSource? get() = null
    override val currentBearer: Bearer? get() = null
    override val serviceList: List<MediaService>? get() = null
    override fun updateNotification(detail: NotificationDetail) {}
    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {}
    override val notificationDetail: NotificationDetail? get() = null
    override fun addServiceChangeListener(listener: ServiceSourceListener) {}
    override fun removeServiceChangeListener(listener: ServiceSourceListener) {}
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {}
    /**
     * Reports UNKNOWN, not a playing or paused state.
     */
    override val playbackState: AIMPlayerEvent.PlaybackState get() = AIMPlayerEvent.PlaybackState.UNKNOWN
    override fun addPlayerEventListener(listener: PlayerEventListener) {}
    override fun removePlayerEventListener(listener: PlayerEventListener) {}
    override fun isRemoteRouteAvailable(): Boolean = false
    override fun startRemoteRouteDiscovery() {}
    override fun disconnectRemote() {}
    override fun seekTo(position: Long) {}
    /**
     * -1L marks an unknown time in this class: durationMs, positionMs, the buffered values,
     * startTimeMs and getStartPositionForService all return it, while progress, bufferProgress and
     * volume return 0.
     */
    override val durationMs: Long get() = -1L
    override val positionMs: Long get() = -1L
    override val progress: Int get() = 0
    override val volume: Float get() = 0f
    override val bufferProgress: Int get() = 0
    override val bufferedPositionMs: Long get() = -1L
    override val bufferedDurationMs: Long get() = -1L
    override fun getStartPositionForService(service: MediaService): Long = -1L
    override fun persistPlaybackPosition(source: StreamingSource, position: Long) {}
    /**
     * A new ProgressProvider is built on every read, so two reads give two distinct objects, each
     * tied to this player.
     */
    override val progressProvider: ProgressPoller get() = ProgressProvider(this)
    override fun persistCurrentPlaybackPosition(updatePeriodMillis: Long) {}
    override fun setMute(mute: Boolean) {}
    override fun updateControls() {}
    override fun setPlaybackSpeed(speed: Float) {}
    /**
     * Stays at 1f, normal speed, whatever setPlaybackSpeed is given.
     */
    override val playbackSpeed: Float get() = 1f
    override fun seekForward() {}
    override fun seekBackward() {}
    override val audioSessionId: Int? get() = null
    /**
     * An empty string rather than null, because the property type is non-null.
     */
    override val audioRoute: String get() = ""
    override val startTimeMs: Long get() = -1L
}
