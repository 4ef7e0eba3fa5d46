/*
 * Abstract base for players that restates every MediaSessionHelper member as abstract and adds one
 * more: a config property of the type parameter PConfig, which must be PlayerConfig or a subclass
 * of it. Concrete players extend it to meet the whole player contract. That covers both the
 * members MediaSessionHelper inherits from PlayerController and those it adds for media session,
 * connection and app setup, while config is exposed typed to the player's own settings class. No
 * state or behaviour is defined here, so call order and shared state are left to subclasses.
 */
package player2

import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.MediaSessionCustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

/**
 * Because the class is abstract, it may restate the interface members without bodies; a concrete
 * subclass must implement each one plus config, and can read config as its own PConfig type
 * instead of casting from PlayerConfig.
 */
abstract class BasePlayer<PConfig : PlayerConfig> : MediaSessionHelper {

    /**
     * The nullable properties here, such as currentService and currentBearer, let an
     * implementation return null where it has no value, but playbackState is non-null, so some
     * value must always be given.
     */
    abstract override val serviceList: List<MediaService>?
    abstract override val currentService: MediaService?
    abstract override val currentSource: MediaSource?
    abstract override val currentBearer: Bearer?
    abstract override val notificationDetail: NotificationDetail?
    abstract override val playbackState: AIMPlayerEvent.PlaybackState

    /**
     * These two init overloads mirror the play overloads below: one takes a single service with a
     * chosen source, the other a list plus an index into it.
     */
    abstract override fun init(service: MediaService, source: MediaSource)
    abstract override fun init(items: List<MediaService>, index: Int)
    abstract override fun play()
    abstract override fun play(service: MediaService)
    abstract override fun play(items: List<MediaService>, index: Int)
    abstract override fun play(service: MediaService, source: MediaSource)
    abstract override fun pause()
    abstract override fun stop()
    abstract override fun hasNext(): Boolean
    abstract override fun hasPrevious(): Boolean
    abstract override fun seekForward()
    abstract override fun seekBackward()
    abstract override fun skipForward()
    abstract override fun skipBackward()
    abstract override fun updateControls()
    abstract override val positionMs: Long
    abstract override val durationMs: Long
    abstract override val bufferedPositionMs: Long
    abstract override val bufferedDurationMs: Long
    abstract override val bufferProgress: Int
    abstract override fun seekTo(positionMs: Long)
    abstract override fun clearDown()
    abstract override val playbackSpeed: Float
    abstract override val progress: Int
    abstract override fun updateNotification(notificationDetail: NotificationDetail)
    abstract override fun setDefaultNotification(notificationDetail: NotificationDetail?)
    abstract override val volume: Float
    abstract override val startTimeMs: Long
    abstract override fun getStartPositionForService(service: MediaService): Long
    abstract override fun persistPlaybackPosition(streamingSource: StreamingSource, positionMs: Long)
    abstract override val lastKnownService: MediaService?
    abstract override fun persistCurrentPlaybackPosition(positionMs: Long)
    abstract override val progressProvider: ProgressPoller?
    abstract override fun addServiceChangeListener(listener: ServiceSourceListener)
    abstract override fun removeServiceChangeListener(listener: ServiceSourceListener)
    abstract override fun addPlayerEventListener(listener: PlayerEventListener)
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)
    abstract override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)
    abstract override fun isRemoteRouteAvailable(): Boolean
    abstract override fun disconnectRemote()
    abstract override fun startRemoteRouteDiscovery()
    /**
     * This is declared var in MediaSessionHelper, so an implementation needs both a getter and a
     * setter for the queue and for the custom action provider.
     */
    abstract override var mediaSessionQueue: List<MediaSessionCompat.QueueItem>?
    abstract override var mediaSessionCustomActionProvider: MediaSessionCustomActionProvider?
    abstract override val audioSessionId: Int?
    abstract override val audioRoute: String?
    abstract override fun setMute(mute: Boolean)
    /**
     * initialiseApp shares its name with AppInitialiser's method, but this class does not
     * implement AppInitialiser; an AppInitialiser instance instead arrives through setService,
     * which accepts null.
     */
    abstract override fun initialiseApp()

    abstract override fun setService(appInitialiser: AppInitialiser?)
    abstract override fun startMonitoringConnection()
    abstract override fun stopMonitoringConnection()
    abstract override fun addConnectionCallback(connectionListener: ConnectionListener)
    abstract override fun removeConnectionCallback(connectionListener: ConnectionListener)
    abstract override fun setMediaSessionActive()
    abstract override fun onPageView(pageName: String)
    abstract override fun setMediaSessionMetadata(notificationDetail: NotificationDetail?)
    /**
     * Kotlin forbids default values on overriding functions, so none appear here, yet the defaults
     * from MediaSessionHelper still apply: a call with only state, source and positionMs gets
     * speed 1.0f, isBuffering false, isSeeking false and isPlaying true.
     */
    abstract override fun setMediaSessionPlaybackState(
        state: AIMPlayerEvent.PlaybackState,
        source: MediaSource?,
        positionMs: Long,
        speed: Float,
        isBuffering: Boolean,
        isSeeking: Boolean,
        isPlaying: Boolean
    )

    abstract override fun setMediaSessionCallback(callback: MediaSessionCompat.Callback)
    abstract override fun resetMediaSessionCallback()
    abstract override fun clearPendingPlayFromMedia()
    abstract override fun onAndroidAutoConnected()
    abstract override fun onAndroidAutoDisconnected()
    abstract override var pendingPlayFromMediaId: String?
    abstract var config: PConfig
}
