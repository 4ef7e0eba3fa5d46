/*
 * Player contract that extends PlayerController with media session, remote route, connection
 * monitoring and app initialisation members. Members marked override restate ones already declared
 * by PlayerController, whereas those without it, such as mediaSessionQueue, setService and the
 * media session setters, are introduced here. Only the parameter defaults of
 * setMediaSessionPlaybackState carry behaviour; everything else is left to implementers such as
 * BasePlayer subclasses.
 */
package player2

import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.MediaSessionCustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

/**
 * Restating PlayerController members with override changes no signatures; it gathers the whole
 * player surface in one declaration, which BasePlayer then repeats as abstract.
 */
interface MediaSessionHelper : PlayerController {

    override val serviceList: List<MediaService>?
    override val currentService: MediaService?
    override val currentSource: MediaSource?
    override val currentBearer: Bearer?
    override val notificationDetail: NotificationDetail?
    override val playbackState: AIMPlayerEvent.PlaybackState

    override fun init(service: MediaService, source: MediaSource)
    override fun init(items: List<MediaService>, index: Int)
    override fun play()
    override fun play(service: MediaService)
    override fun play(items: List<MediaService>, index: Int)
    override fun play(service: MediaService, source: MediaSource)
    override fun pause()
    override fun stop()
    override fun hasNext(): Boolean
    override fun hasPrevious(): Boolean
    override fun seekForward()
    override fun seekBackward()
    override fun skipForward()
    override fun skipBackward()
    override fun updateControls()
    override val positionMs: Long
    override val durationMs: Long
    override val bufferedPositionMs: Long
    override val bufferedDurationMs: Long
    override val bufferProgress: Int
    override fun seekTo(positionMs: Long)
    override fun clearDown()
    override val playbackSpeed: Float
    override val progress: Int
    override fun updateNotification(notificationDetail: NotificationDetail)
    override fun setDefaultNotification(notificationDetail: NotificationDetail?)
    override val volume: Float
    override val startTimeMs: Long
    override fun getStartPositionForService(service: MediaService): Long
    override fun persistPlaybackPosition(streamingSource: StreamingSource, positionMs: Long)
    override val lastKnownService: MediaService?
    override fun persistCurrentPlaybackPosition(positionMs: Long)
    override val progressProvider: ProgressPoller?
    override fun addServiceChangeListener(listener: ServiceSourceListener)
    override fun removeServiceChangeListener(listener: ServiceSourceListener)
    override fun addPlayerEventListener(listener: PlayerEventListener)
    override fun removePlayerEventListener(listener: PlayerEventListener)
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)
    override fun isRemoteRouteAvailable(): Boolean
    override fun disconnectRemote()
    override fun startRemoteRouteDiscovery()
    /**
     * Unlike its neighbours this has no override, so the queue is new at this level, and being a
     * var it obliges implementations to accept writes as well as reads.
     */
    var mediaSessionQueue: List<MediaSessionCompat.QueueItem>?
    var mediaSessionCustomActionProvider: MediaSessionCustomActionProvider?
    override val audioSessionId: Int?
    override val audioRoute: String?
    override fun setMute(mute: Boolean)
    /**
     * This has the same name and signature as AppInitialiser.initialiseApp, yet the two interfaces
     * are unrelated, so a class implementing both satisfies both with one method.
     */
    fun initialiseApp()

    /**
     * This takes a nullable AppInitialiser, so callers may pass null; the interface leaves what
     * null means to the implementation.
     */
    fun setService(appInitialiser: AppInitialiser?)
    fun startMonitoringConnection()
    fun stopMonitoringConnection()
    fun addConnectionCallback(connectionListener: ConnectionListener)
    fun removeConnectionCallback(connectionListener: ConnectionListener)
    fun setMediaSessionActive()
    fun onPageView(pageName: String)
    fun setMediaSessionMetadata(notificationDetail: NotificationDetail?)
    /**
     * Only speed through isPlaying have defaults, while state, source and positionMs are required
     * and source may be null; for example, a call with (state, null, 0L) passes speed 1.0f, false,
     * false and true, so isPlaying reads as true unless the caller passes false.
     */
    fun setMediaSessionPlaybackState(
        state: AIMPlayerEvent.PlaybackState,
        source: MediaSource?,
        positionMs: Long,
        speed: Float = 1.0f,
        isBuffering: Boolean = false,
        isSeeking: Boolean = false,
        isPlaying: Boolean = true
    )

    fun setMediaSessionCallback(callback: MediaSessionCompat.Callback)
    fun resetMediaSessionCallback()
    fun clearPendingPlayFromMedia()
    fun onAndroidAutoConnected()
    fun onAndroidAutoDisconnected()
    /**
     * This is nullable and writable, so an implementation must allow null to be stored here.
     */
    var pendingPlayFromMediaId: String?
}
