/*
 * Acts as the Android Auto player facade: almost every playback call and property is forwarded to
 * config.player, and media-session work goes to config.mediaSessionHandler, with fixed fallback
 * values when either is absent. It also locks the phone UI while projecting, starting or finishing
 * the lock screen activity from activity-resume and Auto connect or disconnect callbacks.
 * Assigning config moves the activity lifecycle registration from the old lifecycle manager to the
 * new one. Connection callbacks and monitoring are handed to ConnectionMonitor. init must run
 * before any member that reads context, because reading an unset lateinit property throws.
 */
package com.renvolia.framework.androidauto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteButton
import app.lifecycle2.ActivityLifecycleCallback
import app.log.AppLogger
import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.MediaSessionCustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.utils.androidauto.ConnectionMonitor
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import com.renvolia.framework.utils.androidauto.isAndroidAutomotiveDevice
import player2.AppInitialiser
import player2.BasePlayer
import player2.ConnectionListener
import java.lang.ref.WeakReference
import player.core.MediaService
import player.core.MediaSource
import player.core.NoOpProgressPoller
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.ServiceSourceListener
import player.core.StreamingSource

object AndroidAutoController : BasePlayer<AndroidAutoConfig>(), ActivityLifecycleCallback {

    /**
     * Holds the ConnectionMonitor object itself rather than a new instance, so callbacks added
     * through this controller live on that object.
     */
    private val connectionMonitor = ConnectionMonitor
    /**
     * Used as both width and height in getArtUri when the caller passes neither, giving 144 by
     * 144.
     */
    const val DEFAULT_ART_SIZE = 144

    /**
     * Weak so the singleton does not keep the Context alive; once it is collected, get() returns
     * null and the members that dereference it skip their work or take the not-connected branch.
     */
    lateinit var context: WeakReference<Context>
    /**
     * Starts as an empty reference, so initialiseApp does nothing until setService supplies an
     * initialiser, or after that initialiser is collected.
     */
    private var service: WeakReference<AppInitialiser?> = WeakReference(null)

    var mCurrentList: HashMap<String, MediaMetadataCompat>? = null
    var mCurrentIndexOnQueue = 0
    var nowPlayingQueue: QueueHelper.PlayingQueueState = QueueHelper.PlayingQueueState()

    /**
     * Only finishes the lock screen when it is the current activity; with lockAppWhenRunning off,
     * no lifecycle manager or no current activity, nothing happens.
     */
    private fun hideLockScreen() {
        if (config.lockAppWhenRunning) {
            config.lifecycleManager?.currentActivity?.let { activity ->
                if (activity is AndroidAutoLockScreenActivity) {
                    activity.finish()
                }
            }
        }
    }

    private fun showLockScreen() {
        if (config.lockAppWhenRunning) {
            config.lifecycleManager?.currentActivity?.let { activity ->
                if (activity !is AndroidAutoLockScreenActivity) {
                    val intent = Intent(activity, config.lockscreenActivityClass)
                    activity.startActivity(intent)
                }
            }
        }
    }

    fun init(context: Context) {
        AppLogger.d("init")

        // A second call replaces the stored reference.
        this.context = WeakReference(context)
    }

    fun getArtUri(
        imageUrl: String,
        width: Int = DEFAULT_ART_SIZE,
        height: Int = DEFAULT_ART_SIZE,
        errorRes: Int? = null
    ): Uri? {
        // Null if the context is gone, there is no imageRequestFactory, or any step of the request
        // chain yields null; otherwise the request is capped at height by width before loading
        // imageUrl.
        return context.get()?.let { context ->
            config.imageRequestFactory
                ?.newInstance()
                ?.setMaxHeight(height)
                ?.setMaxWidth(width)
                ?.loadBlocking(context, imageUrl)
        }
    }

    override fun addConnectionCallback(callback: ConnectionListener) {
        connectionMonitor.addConnectionCallback(callback)
    }

    /**
     * Empty body: the route button passed in is ignored.
     */
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        config.player?.addPlayerEventListener(listener)
    }

    override fun addServiceChangeListener(listener: ServiceSourceListener) {
        config.player?.addServiceChangeListener(listener)
    }

    override fun clearDown() {
        config.player?.clearDown()
    }

    override fun clearPendingPlayFromMedia() {
        config.mediaSessionHandler?.clearPendingPlayFromMediaId()
    }

    override fun disconnectRemote() {
        config.player?.disconnectRemote()
    }

    /**
     * These properties read through to the player each time and return a fixed fallback (empty
     * string, 0, 1f, STOPPED or -1) when config.player is null.
     */
    override val audioRoute: String
        get() = config.player?.audioRoute ?: ""

    override val audioSessionId: Int?
        get() = config.player?.audioSessionId

    override val bufferProgress: Int
        get() = config.player?.bufferProgress ?: 0

    /**
     * Returns -1 even when a player exists, because these two values are not forwarded.
     */
    override val bufferedDurationMs: Long get() = -1L

    override val bufferedPositionMs: Long get() = -1L

    override val currentBearer
        get() = config.player?.currentBearer

    override val currentService
        get() = config.player?.currentService

    override val currentSource: MediaSource?
        get() = config.player?.currentSource

    override val durationMs: Long
        get() = config.player?.durationMs ?: -1L

    override val lastKnownService
        get() = config.player?.lastKnownService

    override var mediaSessionCustomActionProvider: MediaSessionCustomActionProvider?
        get() = config.mediaSessionHandler?.getMediaSessionCustomActionProvider()
        set(customActionProvider) {
            // Assigning null is ignored, so the handler keeps whatever provider it already had.
            customActionProvider?.let { config.mediaSessionHandler?.setMediaSessionCustomActionProvider(it) }
        }

    override var mediaSessionQueue: List<MediaSessionCompat.QueueItem>?
        get() = config.mediaSessionHandler?.getQueue()
        set(list) {
            // Copies the list into a mutable list before handing it over; null is passed through
            // as null.
            config.mediaSessionHandler?.setQueue(list?.toMutableList())
        }

    val mediaSessionToken
        get() = config.mediaSessionHandler?.getSessionToken()

    override val notificationDetail
        get() = config.player?.notificationDetail

    override var pendingPlayFromMediaId: String?
        get() = config.mediaSessionHandler?.getPendingPlayFromMediaId()
        set(mediaId) {
            config.mediaSessionHandler?.setPendingPlayFromMediaId(mediaId)
        }

    override val playbackSpeed: Float
        get() = config.player?.playbackSpeed ?: 1f

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = config.player?.playbackState ?: AIMPlayerEvent.PlaybackState.STOPPED

    override val positionMs: Long
        get() = config.player?.positionMs ?: -1L

    override val progress: Int
        get() = config.player?.progress ?: 0

    /**
     * With no player the fallback is built in the getter, so each read returns a new
     * NoOpProgressPoller.
     */
    override val progressProvider: ProgressPoller
        get() = config.player?.progressProvider ?: NoOpProgressPoller()

    override val serviceList
        get() = config.player?.serviceList

    override fun getStartPositionForService(service: MediaService): Long =
        config.player?.getStartPositionForService(service) ?: -1L

    override val startTimeMs: Long
        get() = config.player?.startTimeMs ?: -1L

    override val volume: Float
        get() = config.player?.volume ?: 0f

    override fun hasNext(): Boolean =
        config.player?.hasNext() ?: false

    override fun hasPrevious(): Boolean =
        config.player?.hasPrevious() ?: false

    override fun initialiseApp() {
        // Forwards to the initialiser supplied through setService.
        service.get()?.initialiseApp()
    }

    override fun isRemoteRouteAvailable(): Boolean =
        config.player?.isRemoteRouteAvailable() ?: false

    // Lock the phone UI while it is projecting to Android Auto; never on an automotive head unit.
    override fun onActivityResumed(activity: Activity) {
        // For example, a phone projecting to Auto gives connected true and automotive false, so
        // the lock screen shows; on an automotive device, or with the context collected, both
        // checks fail and the else branch hides it.
        if (context.get()?.isAndroidAutoConnected() == true &&
            context.get()?.isAndroidAutomotiveDevice() == false) {
            showLockScreen()
        }
        else {
            hideLockScreen()
        }
    }

    override fun onAndroidAutoConnected() {
        // Only acts in the foreground, since showLockScreen needs a current activity; if the app
        // is backgrounded, onActivityResumed shows the lock screen on the next resume instead.
        if (config.lifecycleManager?.isAppInForeground == true) {
            if (context.get()?.isAndroidAutomotiveDevice() == false) {
                showLockScreen()
            }
        }
    }

    override fun onAndroidAutoDisconnected() {
        // When backgrounded nothing is done here; the next onActivityResumed sees Auto
        // disconnected and hides the lock screen then.
        if (config.lifecycleManager?.isAppInForeground == true) {
            hideLockScreen()
        }
    }

    override fun onPageView(pageName: String) {
        // Tags a car navigation event with the page name; nothing is sent when analytics is absent
        // or newEvent returns null.
        val event = config.analytics?.newEvent(AIMAnalyticEvent.Event.CAR_DIRECTORY_NAVIGATION)
        event?.values?.put(AIMAnalyticEvent.PlaceHolder.CAR_DIRECTORY_NAME, pageName)
        event?.let { config.analytics?.sendAnalyticEvent(it) }
    }

    override fun pause() {
        config.player?.pause()
    }

    override fun persistCurrentPlaybackPosition(position: Long) {
        config.player?.persistCurrentPlaybackPosition(position)
    }

    override fun persistPlaybackPosition(source: StreamingSource, position: Long) {
        config.player?.persistPlaybackPosition(source, position)
    }

    override fun play() {
        config.player?.play()
    }

    override fun play(services: List<MediaService>, index: Int) {
        config.player?.play(services, index)
    }

    override fun play(service: MediaService) {
        config.player?.play(service)
    }

    override fun play(service: MediaService, source: MediaSource) {
        config.player?.play(service, source)
    }

    override fun init(services: List<MediaService>, index: Int) {
        config.player?.init(services, index)
    }

    override fun init(service: MediaService, source: MediaSource) {
        config.player?.init(service, source)
    }

    override fun removeConnectionCallback(callback: ConnectionListener) {
        connectionMonitor.removeConnectionCallback(callback)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        config.player?.removePlayerEventListener(listener)
    }

    override fun removeServiceChangeListener(listener: ServiceSourceListener) {
        config.player?.removeServiceChangeListener(listener)
    }

    override fun resetMediaSessionCallback() {
        // Passing null clears the callback held by the handler.
        config.mediaSessionHandler?.setMediaSessionCallback(null)
    }

    override fun seekBackward() {
        config.player?.seekBackward()
    }

    override fun seekForward() {
        config.player?.seekForward()
    }

    override fun seekTo(position: Long) {
        config.player?.seekTo(position)
    }

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        config.player?.setDefaultNotification(notificationDetail)
    }

    override fun setMediaSessionActive() {
        // Hands the current player, which may be null, to the handler.
        config.mediaSessionHandler?.setActive(config.player)
    }

    override fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback) {
        config.mediaSessionHandler?.setMediaSessionCallback(mediaSessionCallback)
    }

    override fun setMediaSessionMetadata(detail: NotificationDetail?) {
        // Metadata is updated only when both the context and detail are non-null; a null detail
        // leaves the previous metadata in place.
        context.get()?.let { context ->
            detail?.let { config.mediaSessionHandler?.setMediaSessionMetaData(context, config.imageRequestFactory, it) }
        }
    }

    override fun setMediaSessionPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        currentSource: MediaSource?,
        positionMs: Long,
        playbackSpeed: Float,
        updateTimeline: Boolean,
        canSkipNext: Boolean,
        canSkipPrevious: Boolean) {
        config.mediaSessionHandler?.run {
            // Argument order differs from this method's own signature: currentSource moves from
            // second place to last, so keep the two in step if either changes.
            setMediaSessionPlaybackState(
                playbackState,
                positionMs, // Current Position
                playbackSpeed, // Playback Speed
                updateTimeline, // Update Timeline
                canSkipNext, // Set Can Skip Next Enabled
                canSkipPrevious, // Set Can Skip Previous Enabled
                currentSource
            )
        }
    }

    override fun setMute(muted: Boolean) {
        config.player?.setMute(muted)
    }

    override fun setPlaybackSpeed(speed: Float) {
        config.player?.setPlaybackSpeed(speed)
    }

    override fun setService(service: AppInitialiser?) {
        // Weak so the controller does not keep the initialiser alive; null is accepted and empties
        // the reference.
        this.service = WeakReference(service)
    }

    override fun skipBackward() {
        config.player?.skipBackward()
    }

    override fun skipForward() {
        config.player?.skipForward()
    }

    override fun startMonitoringConnection() {
        // Passes the weak reference itself rather than the Context, and reads the lateinit field,
        // so init must have run first.
        connectionMonitor.startMonitoringConnection(context)
    }

    override fun startRemoteRouteDiscovery() {
        config.player?.startRemoteRouteDiscovery()
    }

    override fun stop() {
        config.player?.stop()
    }

    override fun stopMonitoringConnection() {
        connectionMonitor.stopMonitoringConnection()
    }

    override fun updateControls() {
        config.player?.updateControls()
    }

    override fun updateNotification(detail: NotificationDetail) {
        config.player?.updateNotification(detail)
    }

    /**
     * The initial default value does not pass through the setter, so its lifecycle manager gets no
     * callback registration from here; only later assignments register one.
     */
    override var config: AndroidAutoConfig = AndroidAutoConfig.defaultConfig
        set(config) {
            // Unregisters from the outgoing manager before the swap so its activity events stop
            // reaching this object; assigning the same config removes and then re-adds the
            // callback.
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field = config
            field.lifecycleManager?.addActivityLifeCycleCallback(this)
        }
}
