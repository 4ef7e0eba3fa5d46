/*
 * Singleton player behind the app's audio. play asks for an optional pre-roll advert first,
 * startPlayback resolves a bearer for the service's source through the configured router, and
 * playBearer either expands a streaming bearer into a playlist or plays it on the router's current
 * route from the stored position. Route events return through playerEventReceived, which updates
 * the media session, notification and wearable, saves playback positions in shared preferences and
 * walks a retry and failover chain on errors. Listener calls and analytics are launched on a
 * main-thread coroutine scope; the rest of the state is plain fields without locking.
 */
package com.renvolia.framework.player

import advert.AdvertMedia
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.mediarouter.app.MediaRouteButton
import app.notification.NotificationHelper
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerControls
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.player.common.playlist.PlaylistHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.d
import logging.w
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.ProgressPoller
import player.core.RouteListener
import player.core.ServiceSourceListener
import player.core.StreamingSource
import player.core.UrlStream
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Player (Player.kt)
 * The app-wide player. Holds the service list and the current service, source and bearer, asks the
 * advert provider for a pre-roll, resolves a bearer and a route through the configured
 * [player.core.PlayerProviderRouter], and passes the route's events on to the registered listeners,
 * the media session, the wearable controller and analytics. It is handed out as the binder of
 * [PlayerService].
 */
object Player : AIMPlayer<PlayerConfig>(), PlayerEventListener, RouteListener {

    /**
     * Name of the private SharedPreferences file that LastKnownService reads from and that holds
     * the per-source positions.
     */
    private const val PREFERENCES_NAME = "aim_player"
    /**
     * A source's position key is this prefix plus its id: id 42 gives playback_position_42.
     */
    private const val PREF_POSITION_PREFIX = "playback_position_"

    /**
     * Replacing the config moves the router callbacks over to the new router once the player has
     * a context.
     */
    override var config: PlayerConfig = PlayerConfig.defaultConfig
        set(value) {
            val old = field
            field = value
            // Reassigning the same instance does nothing. Before init there is no context, so a
            // config set then is attached only when init runs.
            if (old !== value) {
                context?.let { attachRouter(old, value, it) }
            }
        }

    /**
     * Weak, so the object holds no strong reference to a context; every use handles null by
     * skipping its work.
     */
    private var contextRef: WeakReference<Context>? = null

    val context: Context?
        get() = contextRef?.get()

    var preferences: SharedPreferences? = null
        private set

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope and all later launches;
     * Dispatchers.Main runs the listener and analytics closures on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Runs the delayed retries of handleError; stop and clearDown drop any that are still pending.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Copy-on-write lists let a listener add or remove itself during a notification without a
     * ConcurrentModificationException.
     */
    internal val serviceChangeListeners = CopyOnWriteArrayList<ServiceSourceListener>()
    private val playerEventListeners = CopyOnWriteArrayList<PlayerEventListener>()

    private val playlistHelper = PlaylistHelper()

    override var serviceList: List<MediaService>? = null
        private set
    /**
     * Index of currentService in serviceList, -1 when there is none; hasNext and hasPrevious work
     * from it.
     */
    private var currentIndex = -1

    override var currentService: MediaService? = null
        private set
    override var currentSource: MediaSource? = null
        private set
    override var currentBearer: Bearer? = null
        private set

    private var storedLastKnownService: MediaService? = null
    /** The pre-roll found for the service being started, until it plays. */
    private var preRoll: AdvertMedia? = null

    /**
     * The default detail fills the fields the current service lacks; the current detail, once
     * updateNotification sets it, replaces the built one until the service changes.
     */
    private var defaultNotificationDetail: NotificationDetail? = null
    private var currentNotificationDetail: NotificationDetail? = null

    /**
     * Consecutive load errors, compared with config.maxLoadErrors; reset when PLAYING arrives, on
     * every startPlayback and once the retry budget is spent.
     */
    private var loadErrorCount = 0
    /** The bearer of the source being played; [currentBearer] is the playlist item made from it. */
    private var streamBearer: Bearer? = null
    /**
     * Last playback state sent to analytics, so a repeated state is not counted twice.
     */
    private var lastStateSent = AIMPlayerEvent.PlaybackState.UNKNOWN
    private var serviceConnection: ServiceConnection? = null
    private var boundService: WeakReference<PlayerService>? = null
    /** Posts the playback notification of the bound [PlayerService]. */
    private val notificationHelper = NotificationHelper()

    /**
     * Position polling starts in playRoute and stops on stop, clearDown, a terminal error and
     * routeShouldStop.
     */
    override val progressProvider: ProgressProvider by lazy { ProgressProvider(this) }

    // ---------------
    // Set up
    // ---------------

    /**
     * Keeps the application context, opens the preferences, starts the router and the media
     * session, and restores the last known service.
     */
    fun init(context: Context) {
        // The application context is stored rather than the caller's, so the reference does not
        // outlive an activity.
        val appContext = context.applicationContext ?: context
        contextRef = WeakReference(appContext)
        preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        config.languageStrings.init(appContext)
        MediaSessionHandler.initMediaSessions(appContext)
        // Null as the old config: there is no earlier router to detach on first set-up.
        attachRouter(null, config, appContext)
        // A stored entry that cannot be read (a RuntimeException) is logged and treated as absent,
        // so start-up carries on without a last known service.
        storedLastKnownService = try {
            preferences?.let { LastKnownService.fromSettings(it) }
        } catch (throwable: RuntimeException) {
            w("Could not restore the last known service")
            null
        }
        d("init() lastKnownService=${storedLastKnownService?.title}")
    }

    /**
     * Detaches this object from the old router first, so its events stop arriving, then
     * initialises the new router and registers for both its player and route events.
     */
    private fun attachRouter(old: PlayerConfig?, new: PlayerConfig, context: Context) {
        old?.playerProviderRouter?.let {
            it.removeAudioEvenCallback(this)
            it.removeRouterCallback(this)
        }
        new.playerProviderRouter.init(context)
        new.playerProviderRouter.addPlayerEventCallback(this)
        new.playerProviderRouter.addRouterEventCallback(this)
        new.languageStrings.init(context)
        // The wearable controller is optional; with none configured nothing is initialised.
        new.wearableController?.init()
    }

    /**
     * Called by [PlayerService] when a client binds to it.
     */
    fun onServiceBound(service: PlayerService) {
        boundService = WeakReference(service)
        // The bound service carries the playback notification, posted in the foreground at once.
        notificationHelper.init(service, config)
        // notificationDetail is the detail set by updateNotification, or one built from the
        // current service and the defaults.
        val detail = notificationDetail
        notificationHelper.postDefaultNotification(
            service, detail.messageTitle, detail.messageText, detail.largeImageUrl, detail.largeImageErrorUrl,
            detail.largeImageErrorRes, playbackState, config.imageRequestFactory, hasNext(), hasPrevious(),
            detail.isRemoteConnection, audioRoute, forceForeground = true, duration = durationMs
        )
    }

    /**
     * A non-null serviceConnection means a bind is already in place, so repeated playRoute calls
     * bind only once; BIND_AUTO_CREATE creates the service when it is not running.
     */
    private fun bindPlayerService() {
        val ctx = context ?: return
        if (serviceConnection != null) return
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                d("PlayerService connected")
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // Only the service reference is dropped; serviceConnection stays set, so no new
                // bind is made until unbindPlayerService clears it.
                boundService = null
            }
        }
        serviceConnection = connection
        // onServiceConnected only logs; the service reference is set through onServiceBound
        // instead.
        ctx.bindService(Intent(ctx, PlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindPlayerService() {
        val ctx = context
        serviceConnection?.let { connection ->
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered; that is logged and the fields are cleared anyway.
                ctx?.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                w("PlayerService was not bound")
            }
        }
        serviceConnection = null
        boundService = null
    }

    // ---------------
    // Service list
    // ---------------

    override fun init(services: List<MediaService>, startIndex: Int) {
        serviceList = services
        // Clamps the index into the list: startIndex 7 on three services gives 2 and -1 gives 0;
        // an empty list gives 0, and getOrNull then finds nothing.
        currentIndex = startIndex.coerceIn(0, (services.size - 1).coerceAtLeast(0))
        services.getOrNull(currentIndex)?.let { service ->
            setCurrentService(service)
            // The source changes only when the service reports one; otherwise the previous source
            // stays current.
            service.sourceForService?.let { setCurrentSource(it) }
        }
    }

    override fun init(service: MediaService, source: MediaSource) {
        // Keeps the list when the service is part of it, so next and previous still work.
        val index = serviceList?.indexOf(service) ?: -1
        // A service outside the list becomes a one-item list, so hasNext and hasPrevious both
        // answer false.
        if (index < 0) {
            serviceList = listOf(service)
            currentIndex = 0
        } else {
            currentIndex = index
        }
        setCurrentService(service)
        setCurrentSource(source)
    }

    /**
     * Sends the advert playlist (or any new list) to the wearable controller.
     */
    fun updateWearablePlaylist(services: List<MediaService>, startIndex: Int, service: MediaService) {
        config.wearableController?.setPlaylist(services, startIndex, service)
    }

    override fun hasNext(): Boolean {
        val list = serviceList ?: return false
        // With three services, indexes 0 and 1 have a next and index 2 does not; -1 has neither.
        return currentIndex >= 0 && currentIndex < list.size - 1
    }

    override fun hasPrevious(): Boolean {
        val list = serviceList ?: return false
        // True only for indexes 1 to size - 1.
        return currentIndex > 0 && currentIndex < list.size
    }

    override fun skipForward() {
        val list = serviceList ?: return
        // The skip policy is asked only when a next item exists; false here and true in the
        // completion path let it tell a skip from an item that ended.
        if (hasNext() && config.skipBehaviour.shouldSkipForward(currentService, list, false)) {
            // The event is built before play changes the service, so it carries the state and
            // source type of the item being left.
            fireAudioEvent(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.NEXT, playbackState, sourceTypeOf(currentSource)))
            play(list, currentIndex + 1)
        }
    }

    override fun skipBackward() {
        val list = serviceList ?: return
        if (hasPrevious() && config.skipBehaviour.shouldSkipBackward(currentService, list)) {
            fireAudioEvent(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PREVIOUS, playbackState, sourceTypeOf(currentSource)))
            play(list, currentIndex - 1)
        }
    }

    // ---------------
    // Playback
    // ---------------

    override fun play(services: List<MediaService>, startIndex: Int) {
        init(services, startIndex)
        currentService?.let { play(it) }
    }

    override fun play(service: MediaService) {
        // The service picks its first source that has not failed and hands it back to play(service, source).
        service.play(this, null)
    }

    override fun play(service: MediaService, source: MediaSource) {
        internalPlay(service, source)
    }

    /**
     * Resumes a paused route; otherwise starts the current service again, or the last known one.
     */
    override fun play() {
        // A resume needs a route that is PAUSED and still holds a bearer; anything else is a fresh
        // start, which asks for a pre-roll again.
        val route = config.playerProviderRouter.getCurrentRoute()
        if (route.playbackState == AIMPlayerEvent.PlaybackState.PAUSED && route.bearer != null) {
            route.play()
            return
        }
        (currentService ?: lastKnownService)?.let { play(it) }
    }

    /**
     * Asks for a pre-roll before the service plays; [PlayerInternalPlayClosure] plays the advert
     * first when one is found.
     */
    fun internalPlay(service: MediaService, source: MediaSource) {
        // Nothing plays until the closure is called, either at once when no advert is wanted or
        // when the provider answers.
        getPreRollAdvertIfRequired(service, PlayerInternalPlayClosure(service, source, this))
    }

    private fun getPreRollAdvertIfRequired(
        service: MediaService,
        callback: (Pair<AdvertMedia?, Boolean>) -> Unit
    ) {
        // An advert is never preceded by another advert.
        val advertConfig = if (service is ContentService) null else service.advertConfig ?: config.advertConfig
        // An advert config without shouldRequestPreRollForService requests a pre-roll for every
        // service; with no advert config none is requested.
        val wanted = advertConfig?.let { it.shouldRequestPreRollForService?.invoke(service) ?: true } ?: false
        if (advertConfig == null || !wanted) {
            callback(Pair(null, false))
            return
        }
        fireAudioEvent(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_LOADING, playbackState, sourceTypeOf(currentSource)))
        // The provider's callback stores the advert in preRoll before continuing, so
        // playerEventReceived can mark it loaded once it plays.
        val requested = advertConfig.advertProvider.getAudioAdvertFor(
            advertConfig,
            service,
            PlayerGetPreRollAdvertIfRequiredClosure { result -> preRoll = result.first; callback(result) }
        )
        // A false return is treated as no advert, and playback continues here at once.
        if (!requested) {
            callback(Pair(null, false))
        }
    }

    /**
     * Makes the service and source current and plays the bearer chosen for them, through a
     * playlist when the stream is one.
     */
    fun startPlayback(service: MediaService, source: MediaSource) {
        d("startPlayback ${service.title}")
        init(service, source)
        // Every new start gets the full retry budget.
        loadErrorCount = 0
        val ctx = context
        // Without a context there is no bearer, and playRoute then ends in a playback error.
        val bearer = ctx?.let { config.playerProviderRouter.getBearerForSource(it, service, source) }
        playBearer(bearer, source)
    }

    private fun playBearer(bearer: Bearer?, source: MediaSource) {
        // Kept as the stream's own bearer; handleError tells a playlist item apart from it by
        // identity.
        streamBearer = bearer
        // Only URL streams of streaming sources whose bearer asks for a playlist are expanded; the
        // result arrives through PlaylistCompletionCallback.
        if (bearer is UrlStream && source is StreamingSource && bearer.shouldProducePlaylist()) {
            playlistHelper.generatePlaylistForStream(
                bearer,
                source,
                PlaylistCompletionCallback(playlistHelper, source),
                config.playlistInterceptor,
                config.bearerMediaURLTransformer
            )
        } else {
            playRoute(bearer, source)
        }
    }

    /**
     * Plays the bearer on the route the router picks for it, from the persisted position.
     */
    fun playRoute(bearer: Bearer?, source: MediaSource) {
        // Without a current service the call is dropped.
        val service = currentService ?: return
        currentBearer = bearer
        if (bearer == null) {
            // A missing bearer ends playback at once with a terminal error, with no retry.
            onTerminalError(ErrorCode.PLAYBACK_ERROR, config.languageStrings.playbackError)
            return
        }
        // Called on every play; bindPlayerService returns early when a bind already exists.
        bindPlayerService()
        MediaSessionHandler.setActive(this)
        // Starts from the stored position of the current source, 0 when none was stored.
        config.playerProviderRouter.play(bearer, source, service, getStartPositionForService(service))
        progressProvider.pollForPosition()
        updateControls()
    }

    override fun pause() {
        // Live sources cannot pause, so they stop instead.
        if (currentSource?.canPause() == true) {
            config.playerProviderRouter.pause()
        } else {
            stop()
        }
    }

    override fun stop() {
        // Pending retries are dropped first, so a delayed playRoute cannot restart playback after
        // the stop.
        mainHandler.removeCallbacksAndMessages(null)
        // The position is read before the router stops, while the route still reports it.
        persistCurrentPlaybackPosition(positionMs)
        config.playerProviderRouter.stop()
        progressProvider.stopPollingForPosition()
        updateControls()
    }

    /**
     * Tears down more than stop: router callbacks, the media session, the notification, the
     * service binding, all listeners and the current items. The callbacks come back only through
     * init or a new config.
     */
    override fun clearDown() {
        mainHandler.removeCallbacksAndMessages(null)
        config.playerProviderRouter.stop()
        config.playerProviderRouter.removeAudioEvenCallback(this)
        config.playerProviderRouter.removeRouterCallback(this)
        config.playerProviderRouter.cleanUp()
        progressProvider.stopPollingForPosition()
        MediaSessionHandler.setInactive(this)
        notificationHelper.cancel()
        notificationHelper.cleanUp()
        unbindPlayerService()
        // Registered listeners are dropped too and must add themselves again.
        playerEventListeners.clear()
        serviceChangeListeners.clear()
        serviceList = null
        currentIndex = -1
        currentService = null
        currentSource = null
        currentBearer = null
    }

    override fun setMute(mute: Boolean) {
        config.playerProviderRouter.getCurrentRoute().setMute(mute)
        fireAudioEvent(
            AIMPlayerEvent(
                this,
                if (mute) AIMPlayerEvent.PlayerEvent.MUTE else AIMPlayerEvent.PlayerEvent.UNMUTE,
                playbackState,
                sourceTypeOf(currentSource)
            )
        )
    }

    override val playbackSpeed: Float
        get() = config.playerProviderRouter.getPlaybackSpeed()

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        config.playerProviderRouter.setPlaybackSpeed(playbackSpeed)
        // updateControls publishes the new speed to the media session and the wearable.
        updateControls()
    }

    override fun seekTo(position: Long) {
        // Sources that cannot seek ignore the call, and no SEEK event is sent.
        if (currentSource?.canSeek() != true) return
        val duration = durationMs
        // With a known duration of 90000, 95000 becomes 90000 and -5000 becomes 0; with a duration
        // of 0 or less only the lower bound applies.
        val target = if (duration > 0) position.coerceIn(0, duration) else position.coerceAtLeast(0)
        config.playerProviderRouter.getCurrentRoute().seekTo(target)
        fireAudioEvent(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.SEEK, playbackState, sourceTypeOf(currentSource)))
        updateControls()
    }

    override fun seekForward() {
        // The sum may pass either end; seekTo clamps it.
        seekTo(positionMs + config.seekForwardIntervalMs)
    }

    override fun seekBackward() {
        seekTo(positionMs - config.seekBackwardIntervalMs)
    }

    // ---------------
    // Positions
    // ---------------

    private fun positionKey(source: MediaSource): String = PREF_POSITION_PREFIX + source.id

    override fun persistPlaybackPosition(source: StreamingSource, positionMs: Long) {
        // Before init there are no preferences and nothing is stored.
        val prefs = preferences ?: return
        // apply writes in the background, so the call does not block on disk.
        prefs.edit().putLong(positionKey(source), positionMs).apply()
    }

    /**
     * Stores the position of the current source when its bearer keeps positions, and clears it
     * once the item has played to its end.
     */
    override fun persistCurrentPlaybackPosition(positionMs: Long) {
        val source = currentSource as? StreamingSource ?: return
        // Bearers that do not keep positions, and negative positions, leave the stored value as it
        // was.
        if (currentBearer?.shouldPersistPlaybackPosition() != true || positionMs < 0) return
        val duration = durationMs
        // At or past the end the position is stored as 0, so the next start begins at the top:
        // 90000 of 90000 stores 0, 45000 stores 45000.
        val position = if (duration > 0 && positionMs >= duration) 0L else positionMs
        persistPlaybackPosition(source, position)
    }

    override fun getStartPositionForService(service: MediaService): Long {
        // For the current service the source now playing is used; for any other service, its
        // sourceForService.
        val source = (if (service == currentService) currentSource else null) ?: service.sourceForService
        val prefs = preferences ?: return 0L
        // 0 when there is no source or no stored position.
        return source?.let { prefs.getLong(positionKey(it), 0L) } ?: 0L
    }

    // ---------------
    // State
    // ---------------

    override val lastKnownService: MediaService?
        get() = currentService ?: storedLastKnownService


    /**
     * Every state getter below reads the router's current route at call time, so it follows a
     * route change.
     */
    private val route: PlayerControls<*>
        get() = config.playerProviderRouter.getCurrentRoute()

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = route.playbackState

    override val positionMs: Long
        get() = route.positionMs

    override val durationMs: Long
        get() = route.durationMs

    override val startTimeMs: Long
        get() = route.startTimeMs

    override val bufferedPositionMs: Long
        get() = route.bufferedPositionMs

    override val bufferedDurationMs: Long
        get() = route.bufferedDurationMs

    override val bufferProgress: Int
        get() = route.bufferProgress

    override val volume: Float
        get() = route.volume

    override val audioSessionId: Int?
        get() = route.audioSessionId

    override val progress: Int
        get() = progressProvider.getProgressPercent(positionMs, durationMs)

    /**
     * Empty before init, when there is no context.
     */
    override val audioRoute: String
        get() = context?.let { config.playerProviderRouter.getNotificationSubTextForCurrentProvider(it) } ?: ""

    // ---------------
    // Notification detail
    // ---------------

    override val notificationDetail: NotificationDetail
        get() = currentNotificationDetail ?: buildNotificationDetail()

    private fun buildNotificationDetail(): NotificationDetail {
        // Each field prefers the current service and falls back to the default detail; the icon
        // always comes from the default.
        val detail = NotificationDetail(
            largeImageUrl = currentService?.imageUrl ?: defaultNotificationDetail?.largeImageUrl,
            largeImageErrorUrl = currentService?.imageErrorUrl ?: defaultNotificationDetail?.largeImageErrorUrl,
            largeImageErrorRes = currentService?.imageErrorRes ?: defaultNotificationDetail?.largeImageErrorRes,
            icon = defaultNotificationDetail?.icon,
            tickerText = currentService?.title ?: defaultNotificationDetail?.tickerText,
            messageTitle = currentService?.title ?: defaultNotificationDetail?.messageTitle,
            messageText = currentService?.description ?: defaultNotificationDetail?.messageText,
            subText = context?.let { config.playerProviderRouter.getNotificationSubTextForCurrentProvider(it) },
            playbackState = playbackState,
            canPause = currentSource?.canPause() ?: false,
            hasNext = hasNext(),
            hasPrevious = hasPrevious(),
            isRemoteConnection = config.playerProviderRouter.isCurrentProviderRemoteConnection(),
            duration = currentService?.duration ?: -1L
        )
        // Without a current service the detail provider is not asked.
        val service = currentService ?: return detail
        // The provider may replace the whole detail for the service; a null answer keeps the built
        // one.
        return config.defaultPlayerNotificationDetailProvider?.getDefaultNotificationDetailFor(service, detail) ?: detail
    }

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        defaultNotificationDetail = notificationDetail
        // Republished only while no detail from updateNotification is current.
        if (currentNotificationDetail == null) publishNotification(buildNotificationDetail())
    }

    override fun updateNotification(notificationDetail: NotificationDetail) {
        // The caller's object is changed in place: these live fields are overwritten with the
        // player's state and the object is then kept as the current detail.
        notificationDetail.playbackState = playbackState
        notificationDetail.canPause = currentSource?.canPause() ?: false
        notificationDetail.hasNext = hasNext()
        notificationDetail.hasPrevious = hasPrevious()
        notificationDetail.isRemoteConnection = config.playerProviderRouter.isCurrentProviderRemoteConnection()
        currentNotificationDetail = notificationDetail
        publishNotification(notificationDetail)
    }

    private fun publishNotification(detail: NotificationDetail) {
        // The same detail goes to the media session metadata, the service info notification and
        // the wearable; without a context only the wearable is updated.
        context?.let { MediaSessionHandler.setMediaSessionMetaData(it, config.imageRequestFactory, detail) }
        context?.let {
            notificationHelper.postServiceInfoNotification(
                it, detail.messageTitle, detail.messageText, detail.largeImage, detail.largeImageUrl,
                detail.largeImageErrorUrl, detail.largeImageErrorRes, config.imageRequestFactory
            )
        }
        config.wearableController?.setMetaData(detail)
    }

    /**
     * Publishes the playback state, position and the skip actions to the media session and the
     * wearable controller.
     */
    override fun updateControls() {
        val state = playbackState
        // The skip policy is asked as for a user skip (false), matching skipForward.
        val canSkip = config.skipBehaviour.shouldSkipForward(currentService, serviceList, false)
        MediaSessionHandler.setMediaSessionPlaybackState(
            state,
            positionMs,
            playbackSpeed,
            hasNext(),
            hasPrevious(),
            canSkip,
            currentSource
        )
        // The wearable gets the state only while there is a current source.
        currentSource?.let {
            config.wearableController?.setPlaybackState(state, positionMs, playbackSpeed, hasNext(), hasPrevious(), it)
        }
    }

    // ---------------
    // Listeners
    // ---------------

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // A listener already present is not added again, so each one is called once per event.
        if (!playerEventListeners.contains(listener)) playerEventListeners.add(listener)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerEventListeners.remove(listener)
    }

    override fun addServiceChangeListener(listener: ServiceSourceListener) {
        if (!serviceChangeListeners.contains(listener)) serviceChangeListeners.add(listener)
    }

    override fun removeServiceChangeListener(listener: ServiceSourceListener) {
        serviceChangeListeners.remove(listener)
    }

    private fun setCurrentService(service: MediaService) {
        // Setting the same service again keeps its notification detail and sends no change events.
        if (currentService == service) return
        currentService = service
        // A detail set through updateNotification belongs to the old service and is dropped.
        currentNotificationDetail = null
        // The next post builds the notification from the new service.
        notificationHelper.currentNotificationDetail = null
        // Listeners are told on the main thread, after this call returns when it runs on the main
        // thread.
        scope.launch(block = PlayerUpdateListenersForServiceChangeClosure(service))
        // LastKnownService wraps the service, so an advert is not remembered as the last one.
        if (service !is ContentService) {
            storedLastKnownService = service
            // The last known service is saved on the IO dispatcher, off the main thread.
            scope.launch(Dispatchers.IO, block = PlayerSetCurrentServiceClosure(service))
        }
    }

    private fun setCurrentSource(source: MediaSource) {
        // The same source again sends no change event.
        if (currentSource == source) return
        currentSource = source
        scope.launch(block = PlayerUpdateListenersForSourceChangeClosure(source))
    }

    /**
     * Calls each listener in registration order on the caller's thread.
     */
    internal fun notifyPlayerEventListeners(evt: AIMPlayerEvent) {
        playerEventListeners.forEach { it.playerEventReceived(evt) }
    }

    /**
     * Sends the event to the listeners and to analytics on the main thread.
     */
    fun fireAudioEvent(evt: AIMPlayerEvent) {
        // The launch returns at once; events reach listeners after the caller continues, in the
        // order they were fired.
        scope.launch(block = PlayerFireAudioEventClosure(evt))
    }

    /**
     * Maps playback and error events onto stream (live) or podcast (on-demand) analytics events.
     */
    internal fun updateAnalytics(evt: AIMPlayerEvent, analytics: AnalyticsService) {
        // The event's own source type or the current source's marks it on-demand; anything else
        // counts as a stream.
        val onDemand = evt.sourceType == SourceType.IP_OD || sourceTypeOf(currentSource) == SourceType.IP_OD
        val eventName: AIMAnalyticEvent.Event = when (evt.event) {
            AIMPlayerEvent.PlayerEvent.PLAYBACK -> {
                val previous = lastStateSent
                // A repeated state sends nothing: PLAYING, PLAYING, PAUSED sends one start and one
                // pause.
                if (evt.playbackState == previous) return
                // Updated before the mapping, so a state with no analytics event still counts as
                // the last one: PAUSED, BUFFERING, PLAYING sends a start, not a resume.
                lastStateSent = evt.playbackState
                when (evt.playbackState) {
                    AIMPlayerEvent.PlaybackState.PLAYING ->
                        if (previous == AIMPlayerEvent.PlaybackState.PAUSED) {
                            if (onDemand) AIMAnalyticEvent.Event.PODCAST_RESUME else AIMAnalyticEvent.Event.STREAM_RESUME
                        } else {
                            if (onDemand) AIMAnalyticEvent.Event.PODCAST_START else AIMAnalyticEvent.Event.STREAM_START
                        }
                    AIMPlayerEvent.PlaybackState.PAUSED ->
                        if (onDemand) AIMAnalyticEvent.Event.PODCAST_PAUSE else AIMAnalyticEvent.Event.STREAM_PAUSE
                    AIMPlayerEvent.PlaybackState.STOPPED ->
                        if (onDemand) AIMAnalyticEvent.Event.PODCAST_STOP else AIMAnalyticEvent.Event.STREAM_STOP
                    else -> return
                }
            }
            // Retried errors and terminal errors map to the same error event.
            AIMPlayerEvent.PlayerEvent.ERROR, AIMPlayerEvent.PlayerEvent.TERMINAL_ERROR ->
                if (onDemand) AIMAnalyticEvent.Event.PODCAST_ERROR else AIMAnalyticEvent.Event.STREAM_ERROR
            else -> return
        }
        val event = analytics.newEvent(eventName)
        // Id and title are added only when present, under the podcast placeholders for on-demand
        // and the station ones for streams.
        currentService?.let { service ->
            if (onDemand) {
                service.id?.let { event.putValue(AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_PODCAST_ID, it) }
                service.title?.let { event.putValue(AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_PODCAST_TITLE, it) }
            } else {
                service.id?.let { event.putValue(AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_STATION_ID, it) }
                service.title?.let { event.putValue(AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_STATION_NAME, it) }
            }
        }
        event.putValue(AIMAnalyticEvent.PlaceHolder.AUDIO_ROUTE, audioRoute)
        analytics.sendAnalyticEvent(event)
    }

    /**
     * UNKNOWN when nothing is current.
     */
    private fun sourceTypeOf(source: MediaSource?): SourceType = source?.sourceType ?: SourceType.UNKNOWN

    // ---------------
    // Route events
    // ---------------

    /**
     * Events from the routes: playback states are published, errors are retried on the same
     * bearer, then on the next bearer and source of the service, and a completed item moves on
     * to the next service when the skip policy allows it.
     */
    override fun playerEventReceived(event: AIMPlayerEvent) {
        when (event.event) {
            AIMPlayerEvent.PlayerEvent.PLAYBACK -> {
                if (event.playbackState == AIMPlayerEvent.PlaybackState.PLAYING) {
                    // A successful start resets the error budget.
                    loadErrorCount = 0
                    // The pre-roll plays: it counts as shown, and its companion is told.
                    if (currentService is ContentService) preRoll?.let {
                        // Cleared first, so a later PLAYING of the same advert does not mark it
                        // again.
                        preRoll = null
                        it.setAdvertLoaded()
                        fireAudioEvent(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_STARTED, event.playbackState, sourceTypeOf(currentSource)))
                    }
                }
                // Positions are saved on pause and stop; COMPLETE below saves the end.
                if (event.playbackState == AIMPlayerEvent.PlaybackState.PAUSED ||
                    event.playbackState == AIMPlayerEvent.PlaybackState.STOPPED
                ) {
                    persistCurrentPlaybackPosition(positionMs)
                }
                updateControls()
                postStateNotification(event.playbackState)
                fireAudioEvent(event)
            }
            // Listeners see the error before the retry or failover starts.
            AIMPlayerEvent.PlayerEvent.ERROR -> {
                fireAudioEvent(event)
                handleError(event)
            }
            AIMPlayerEvent.PlayerEvent.COMPLETE -> {
                // Passing the duration stores 0, since a position at the end is saved as the
                // start.
                persistCurrentPlaybackPosition(durationMs)
                fireAudioEvent(event)
                if (currentService is ContentService && hasNext()) {
                    // A pre-roll hands on to the service it was put before, with no second lookup.
                    fireAudioEvent(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_COMPLETE, playbackState, sourceTypeOf(currentSource)))
                    // hasNext above keeps the index in range.
                    serviceList?.get(currentIndex + 1)?.play(DirectPlayer(), null)
                } else if (hasNext() && config.skipBehaviour.shouldSkipForward(currentService, serviceList, true)) {
                    // An ended item moves on only when the skip policy allows an automatic move
                    // (true).
                    fireAudioEvent(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.NEXT, playbackState, sourceTypeOf(currentSource)))
                    serviceList?.let { play(it, currentIndex + 1) }
                } else {
                    // With nothing to move to, stop saves the position and stops the router.
                    stop()
                }
            }
            else -> fireAudioEvent(event)
        }
    }

    private fun postStateNotification(state: AIMPlayerEvent.PlaybackState) {
        val ctx = context ?: return
        notificationHelper.postPlayerStateNotification(
            ctx, state, config.imageRequestFactory, currentService, currentSource, hasNext(), hasPrevious(),
            config.playerProviderRouter.isCurrentProviderRemoteConnection(), audioRoute, durationMs
        )
    }

    private fun handleError(event: AIMPlayerEvent) {
        // Errors without a current service or source are ignored.
        val service = currentService ?: return
        val source = currentSource ?: return
        val bearer = currentBearer
        loadErrorCount++
        val routeRetries = route.isHandlingRetries
        // The same bearer is retried while the route does not retry by itself and the count stays
        // within maxLoadErrors: with 3, errors one to three retry and the fourth moves on.
        if (!routeRetries && bearer != null && loadErrorCount <= config.maxLoadErrors) {
            val retry = Runnable { playRoute(bearer, source) }
            // A retryTimeout of 0 or less retries on the next turn of the main loop.
            if (config.retryTimeout > 0) mainHandler.postDelayed(retry, config.retryTimeout) else mainHandler.post(retry)
            return
        }
        // Reset so the next bearer starts with a full budget.
        loadErrorCount = 0
        val code = event.data?.getInt(AIMPlayerEvent.KEY_ERROR_CODE)
        val message = event.data?.getString(AIMPlayerEvent.KEY_ERROR_MESSAGE)
        // Marked failed so the bearer lookup below passes over it.
        bearer?.setFailed(true, code, message)
        // Next item of the stream's playlist, then the next bearer of the same source, then the
        // next source of the service.
        if (bearer != null && bearer !== streamBearer) {
            // A current bearer that is not the stream bearer is a playlist item; the next item
            // plays before the stream is given up.
            playlistHelper.getNextItem()?.let {
                playRoute(it, source)
                return
            }
            // With no item left the stream bearer is marked failed as well, so the lookup below
            // skips it.
            streamBearer?.setFailed(true, code, message)
        }
        // The first bearer of the source not marked failed; playBearer may expand it into a
        // playlist again.
        val nextBearer = source.getBearers().firstOrNull { !it.hasFailed() }
        if (nextBearer != null) {
            playBearer(nextBearer, source)
            return
        }
        // The source is marked failed before the service is asked for another one.
        source.setFailed(true)
        val nextSource = service.sourceForService
        if (nextSource != null) {
            // startPlayback resets the error count and resolves a bearer for the new source.
            startPlayback(service, nextSource)
        } else {
            // When the service has no further source, playback ends with a terminal connection
            // error.
            onTerminalError(ErrorCode.CONNECTION_ERROR, config.languageStrings.connectionError)
        }
    }

    private fun onTerminalError(code: ErrorCode, message: String?) {
        w("Playback failed: $code $message")
        // The router is stopped directly rather than through stop(), so no position is saved on
        // this path.
        config.playerProviderRouter.stop()
        progressProvider.stopPollingForPosition()
        // The media session gets the error code, message and last position.
        MediaSessionHandler.setFatalError(code.value, message, positionMs, playbackSpeed)
        // The bundle uses the same keys handleError reads from route errors.
        fireAudioEvent(
            AIMPlayerEvent(
                this,
                AIMPlayerEvent.PlayerEvent.TERMINAL_ERROR,
                AIMPlayerEvent.PlaybackState.STOPPED,
                sourceTypeOf(currentSource),
                Bundle().apply {
                    putInt(AIMPlayerEvent.KEY_ERROR_CODE, code.value)
                    putString(AIMPlayerEvent.KEY_ERROR_MESSAGE, message)
                }
            )
        )
    }

    /**
     * A route took over (a cast device connected or disconnected): what was playing carries on
     * on the new route.
     */
    override fun onRouteChange(newRoute: PlayerControls<*>, oldRoute: PlayerControls<*>, switchToPlayerScreen: Boolean) {
        // Read before the old route is stopped, while it still reports its state; buffering counts
        // as playing.
        val wasPlaying = oldRoute.playbackState == AIMPlayerEvent.PlaybackState.PLAYING ||
                oldRoute.playbackState == AIMPlayerEvent.PlaybackState.BUFFERING
        // The same route again changes nothing.
        if (newRoute === oldRoute) return
        // Saved from the old route, so startPlayback resumes the new route from this position.
        persistCurrentPlaybackPosition(oldRoute.positionMs)
        oldRoute.stop()
        if (wasPlaying) {
            val service = currentService
            val source = currentSource
            // startPlayback resolves a fresh bearer for the new route and asks for no pre-roll.
            if (service != null && source != null) startPlayback(service, source)
        }
        updateControls()
    }

    /**
     * Saves the position and publishes the controls; the pause itself is left to the route.
     */
    override fun routeShouldPause(route: PlayerControls<*>) {
        persistCurrentPlaybackPosition(route.positionMs)
        updateControls()
    }

    override fun routeShouldStop(route: PlayerControls<*>) {
        // Polling stops; no position is saved on this path.
        progressProvider.stopPollingForPosition()
        updateControls()
    }

    // ---------------
    // Remote routes
    // ---------------

    override fun isRemoteRouteAvailable(): Boolean = config.playerProviderRouter.isRemoteRouteAvailable()

    override fun startRemoteRouteDiscovery() {
        config.playerProviderRouter.startCastDiscovery()
    }

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        config.playerProviderRouter.addMediaRouterButton(mediaRouterButton)
    }

    override fun disconnectRemote() {
        config.playerProviderRouter.disconnectRemote()
    }
}
