/*
 * Declares the abstract player that the media layer exposes: it extends Binder, so an instance can
 * be passed wherever an IBinder is expected, and it implements PlayerController by redeclaring the
 * members it lists as abstract. Subclasses supply every behaviour, and this class itself adds only
 * default constants, the QUARTILE marks and a config typed by PConfig. Callers load media through
 * init or play, drive it with the seek, skip and service-change calls, and observe it through
 * event and service-change listeners and the position properties.
 */
package com.renvolia.framework.base.player

import android.os.Binder
import androidx.mediarouter.app.MediaRouteButton
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerConfig
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

abstract class AIMPlayer<PConfig : PlayerConfig> : Binder(), PlayerController {

    /**
     * Fallback values for implementations to report; a playback speed of 1.0f is normal rate.
     */
    companion object {

        const val DEFAULT_VOLUME = 0.0f
        const val DEFAULT_PLAYBACK_SPEED = 1.0f
        const val DEFAULT_POSITION = -1L
        const val DEFAULT_DURATION = -1L
        const val DEFAULT_PROGRESS = 0
    }

    enum class QUARTILE(val percent: Int) {
        FIRST(25),
        SECOND(50),
        THIRD(75),
        NO_QUARTILE(0);
    }

    /**
     * Config held in implementation
     */
    abstract var config: PConfig

    abstract override val playbackSpeed: Float

    abstract override val audioSessionId: Int?

    abstract override fun isRemoteRouteAvailable(): Boolean
    abstract override fun startRemoteRouteDiscovery()

    abstract override fun disconnectRemote()

    abstract override fun setMute(mute: Boolean)

    /**
     * Initialisation
     */
    abstract override fun init(list: List<MediaService>, index: Int)
    /**
     * Media can be loaded two ways, as a list with a starting index or as one service with a
     * chosen source, and the play overloads take the same arguments.
     */
    abstract override fun init(service: MediaService, source: MediaSource)
    abstract override fun play()
    abstract override fun pause()
    abstract override fun play(list: List<MediaService>, index: Int)
    abstract override fun play(service: MediaService, source: MediaSource)
    abstract override fun stop()

    abstract override fun updateControls()

    /**
     * Data sources
     */
    abstract override val serviceList : List<MediaService>?

    abstract override fun getStartPositionForService(service: MediaService) : Long

    abstract override val bufferProgress: Int

    /**
     * Service changing
     */
    abstract override fun hasNext(): Boolean
    abstract override fun hasPrevious(): Boolean
    /**
     * Plays one given service directly, unlike the list-and-index overloads.
     */
    abstract override fun play(service: MediaService)

    /**
     * The seek and skip calls take no amount, so each subclass sets its own step size, while
     * seekTo takes an explicit position.
     */
    abstract override fun seekBackward()
    abstract override fun seekForward()
    abstract override fun skipForward()
    abstract override fun skipBackward()

    abstract override fun seekTo(position: Long)

    abstract override val lastKnownService : MediaService?

    abstract override val volume: Float

    /**
     * Playback position reporting
     */
    abstract override val currentBearer: Bearer?
    abstract override val currentService: MediaService?
    abstract override val currentSource: MediaSource?
    abstract override val startTimeMs : Long
    /**
     * The Ms-suffixed values are Longs in milliseconds, and DEFAULT_POSITION and DEFAULT_DURATION
     * give -1L fallbacks for them; progress and bufferProgress are Ints.
     */
    abstract override val positionMs : Long
    abstract override val durationMs: Long
    abstract override val bufferedPositionMs: Long
    abstract override val bufferedDurationMs: Long
    abstract override val playbackState: AIMPlayerEvent.PlaybackState
    abstract override val progress: Int
    abstract override val progressProvider: ProgressPoller?
    abstract override val audioRoute: String?

    /**
     * Configuration
     */
    abstract override val notificationDetail: NotificationDetail
    /**
     * setDefaultNotification accepts null but updateNotification does not, and notificationDetail
     * is read-only, so changes go through these two calls.
     */
    abstract override fun setDefaultNotification(notification: NotificationDetail?)
    abstract override fun updateNotification(notification: NotificationDetail)

    /**
     * Event listening & media control mechanism
     */
    abstract override fun addPlayerEventListener(listener: PlayerEventListener)
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)
    abstract override fun clearDown()

    abstract override fun addServiceChangeListener(listener: ServiceSourceListener)
    abstract override fun removeServiceChangeListener(listener: ServiceSourceListener)

    abstract override fun addMediaRouterButton(button: MediaRouteButton)

    /**
     * The first call stores a position for whatever is current, while the second names its
     * StreamingSource explicitly.
     */
    abstract override fun persistCurrentPlaybackPosition(position: Long)

    abstract override fun persistPlaybackPosition(source : StreamingSource, position: Long)
}
