/*
 * Top-level playback contract that callers drive. It accepts one service with a source, or a list
 * of services with a start index, in both init and play forms. It exposes transport, seek and skip
 * controls, position persistence, notification updates and remote-route handling. Read-only
 * properties report position, duration, buffering, state and the current service, source and
 * bearer. Those identity properties are nullable, so callers must handle the case where nothing is
 * loaded.
 */
package com.renvolia.framework.base.player

import androidx.mediarouter.app.MediaRouteButton
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

interface PlayerController {

    fun init(service: MediaService, source: MediaSource)
    /**
     * The list form selects its entry by startIndex within services.
     */
    fun init(services: List<MediaService>, startIndex: Int)

    fun play(service: MediaService, source: MediaSource)
    fun play(service: MediaService)
    fun play(services: List<MediaService>, startIndex: Int)

    fun play()
    fun pause()
    fun stop()
    fun clearDown()
    fun setMute(mute: Boolean)
    fun setPlaybackSpeed(playbackSpeed: Float)
    fun skipBackward()
    fun skipForward()
    fun seekBackward()
    fun seekForward()
    fun seekTo(position: Long)
    fun updateControls()

    fun hasNext(): Boolean
    fun hasPrevious(): Boolean

    /**
     * Two persistence forms: one for the current item and one for an explicit StreamingSource.
     * Position is in milliseconds.
     */
    fun persistCurrentPlaybackPosition(positionMs: Long)
    fun persistPlaybackPosition(source: StreamingSource, positionMs: Long)

    val bufferedPositionMs: Long
    /**
     * lastKnownService is declared separately from currentService, and both may be null.
     */
    val lastKnownService: MediaService?
    val currentSource: MediaSource?
    val currentService: MediaService?
    val currentBearer: Bearer?

    fun getStartPositionForService(service: MediaService): Long
    val startTimeMs: Long
    val serviceList: List<MediaService>?

    val notificationDetail: NotificationDetail?

    fun setDefaultNotification(notificationDetail: NotificationDetail?)
    fun updateNotification(notificationDetail: NotificationDetail)

    val positionMs: Long
    val durationMs: Long
    val bufferedDurationMs: Long
    val bufferProgress: Int
    val playbackState: AIMPlayerEvent.PlaybackState
    val audioRoute: String?
    val playbackSpeed: Float
    val volume: Float
    val audioSessionId: Int?
    val progressProvider: ProgressPoller?
    val progress: Int

    // listener management
    fun addPlayerEventListener(listener: PlayerEventListener)
    fun removePlayerEventListener(listener: PlayerEventListener)

    // service change listener management
    fun addServiceChangeListener(listener: ServiceSourceListener)
    fun removeServiceChangeListener(listener: ServiceSourceListener)

    /**
     * Remote routing is split into starting discovery, checking availability, attaching a route
     * button and disconnecting.
     */
    fun startRemoteRouteDiscovery()
    fun isRemoteRouteAvailable(): Boolean

    fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)
    fun disconnectRemote()
}
