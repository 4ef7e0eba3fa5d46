package app.player

import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.Player
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

/**
 * A [PlayerController] is responsible for maintaining player state throughout activity/app lifecycle
 */
interface PlayerController : Player<Bearer> {
    /**
     * Redeclared as var so callers can change the speed through this interface, not only read it.
     */
    override var playbackSpeed: Float

    /**
     * @property currentBearer the current [Bearer] playing or null
     */
    override val currentBearer: Bearer?

    /**
     * @property currentService the current [MediaService] playing or null
     */
    override val currentService: MediaService?

    /**
     * @property currentSource the current [MediaSource] playing or null
     */
    override val currentSource: MediaSource?

    /**
     * @property progressProvider the [ProgressPoller] providing progress updates
     */
    override val progressProvider: ProgressPoller

    /**
     * @property progress the progress of the current source content
     */
    override val progress: Int

    /**
     * @property serviceList the current list of services from a call to either [init] or [play]
     */
    override val serviceList: List<MediaService>?

    /**
     * @param list a list of [MediaService]
     * @param index the index of the service that should be initially played or cued
     */
    override fun init(list: List<MediaService>, index: Int)

    /**
     * @param list a list of [MediaService]
     * @param index the index of the service that should be played
     */
    override fun play(list: List<MediaService>, index: Int)

    /**
     * @param service the [MediaService] to play
     */
    override fun play(service: MediaService?)

    /**
     * @param service the [MediaService] to play
     * @param source the [MediaSource] to play
     */
    override fun play(service: MediaService?, source: MediaSource?)

    /**
     * @param service the [MediaService] to init (this provides the end point to get a [MediaSource])
     * @param source the [MediaSource] to init
     */
    override fun init(service: MediaService?, source: MediaSource?)

    /**
     * Play the next source/service if we have one
     */
    override fun skipForward()

    /**
     * Play the previous source/service if we have one
     */
    override fun skipBackward()

    /**
     * @return whether we have a next source/service to play
     */
    override fun hasNext(): Boolean

    /**
     * @return whether we have a previous source/service to play
     */
    override fun hasPrevious(): Boolean

    /**
     * Update UI with current track info etc
     */
    override fun updateControls()

    /**
     * Start discovery of remote display route
     */
    override fun startRemoteRouteDiscovery()

    /**
     * Null when no audio route is known; callers must handle that case before showing a route
     * name.
     */
    override val audioRoute: String?
    override fun isRemoteRouteAvailable(): Boolean

    /**
     * Add a [MediaRouteButton]. The button will have its route selector set so that it can control playback
     *
     * @param button a [MediaRouteButton]
     */
    override fun addMediaRouterButton(button: MediaRouteButton?)
    /**
     * Default no-op bodies mean implementations that do not track service changes need not
     * override these, and listeners added here are never called.
     */
    override fun addServiceChangeListener(listener: ServiceSourceListener) {}
    /**
     * Removing a listener that was never added is harmless, since the default body does nothing.
     */
    override fun removeServiceChangeListener(listener: ServiceSourceListener) {}

    /**
     * Persist the playback position for a given [StreamingSource]
     *
     * @param source a [StreamingSource]
     * @param position the playback position to persist
     */
    override fun persistPlaybackPosition(source: StreamingSource, position: Long)

    /**
     * Persist the playback position for the current [MediaSource] if live or [StreamingSource]
     *
     * @param position the playback position to persist
     */
    override fun persistCurrentPlaybackPosition(position: Long)

    /**
     * Return a start position for a given [MediaService]
     *
     * @param service a [MediaService]
     * @return a start position for a given [MediaService]
     */
    override fun getStartPositionForService(service: MediaService): Long

    /**
     * Disconnect remote display
     */
    override fun disconnectRemote() {}

    /**
     * @property notificationDetail the [NotificationDetail] of the current notification or null
     */
    override val notificationDetail: NotificationDetail?
        get() = null

    /**
     * Update notification with given [NotificationDetail]
     *
     * @param detail the [NotificationDetail]
     */
    override fun updateNotification(detail: NotificationDetail) {}

    /**
     * @property lastKnownService a [MediaService] or null which should represent the last service we were initialised/played from
     */
    override val lastKnownService: MediaService?
        get() = null

    /**
     * Set the default notification with a [NotificationDetail]
     *
     * @param detail a [NotificationDetail]
     */
    override fun setDefaultNotification(detail: NotificationDetail?) {}

    /**
     * Show the controller if controls are present
     */
    fun showController()

    /**
     * Hide the controller if controls are present
     */
    fun hideController()
}
