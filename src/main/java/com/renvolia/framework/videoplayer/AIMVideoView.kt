/*
 * Hosts a pluggable video player inside a FrameLayout and drives it from a list of media services.
 * Callers pick a service through init or play, a Bearer is resolved from its streaming source,
 * optionally expanded into a playlist by PlaylistHelper, and handed to the PlayerControls child
 * that setConfig creates. Events from that player return through playerEventReceived, go out to
 * registered listeners, and steer progress polling, media session state, fallback to the next
 * playlist item on error and moving to the next service on completion. Playback positions are kept
 * per source id in one SharedPreferences file held by the companion object for all instances. Most
 * control calls go through the nullable player, so they do nothing until setConfig has created
 * one.
 */
package com.renvolia.framework.videoplayer

import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.mediarouter.app.MediaRouteButton
import app.notification.NotificationHelper
import app.player.PlayerControls
import app.player3.ControlledVideoView
import app.player3.NoOpPlayer
import app.player3.Strings
import app.player3.Styleable
import com.renvolia.framework.player.common.extensions.getHQOrLQStream
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.common.ProgressProvider
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.player.common.playlist.PlaylistHelper
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import com.renvolia.framework.utils.connectivity.isAudioRoutedThroughBluetooth
import com.renvolia.framework.utils.connectivity.isAudioRoutedThroughHeadphones
import disposable.Disposable
import logging.Logger
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.MediaUrlTransformer
import player.core.Playlist
import player.core.PlayerEventListener
import player.core.PlaylistParser
import player.core.ProgressListener
import player.core.StreamingSource
import player.core.UrlStream
import app.permission2.hasBluetoothPermission
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements both PlayerEventListener and ProgressListener so it can register itself with the
 * child player and with the ProgressProvider and receive their callbacks directly.
 */
class AIMVideoView : FrameLayout, VideoPlayer, PlayerEventListener, ProgressListener {

    companion object {
        /**
         * Shared by every instance; initPrefs creates it once from the first view's context and
         * later views reuse it.
         */
        private var prefs: SharedPreferences? = null
        /**
         * Joined with a StreamingSource id to give one key per source, e.g. id 42 gives
         * playback_position_ms:42.
         */
        private const val PLAYBACK_POSITION_MS_KEY = "playback_position_ms:"
        private const val PREFS_NAME = "video_player_settings"
    }

    // player implementations and visual views
    private var adjustForOverscan = false
    /**
     * Set by setListener; setConfig hands it this view, and clearDown detaches it and drops the
     * reference.
     */
    private var controller: ControlledVideoView? = null

    // current config
    private var config: VideoPlayerConfig = VideoPlayerConfig.defaultConfig

    // playlist helper
    private var playlistHelper: PlaylistHelper = PlaylistHelper()

    // list of event listeners
    private val playerEventListeners: MutableList<PlayerEventListener> = CopyOnWriteArrayList(ArrayList())

    // NOW PLAYING interfaces
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {}
    /**
     * A listener already registered is ignored, so each one gets an event once; the copy-on-write
     * list lets listeners be removed while notifyListeners iterates.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
        if (playerEventListeners.contains(listener)) return
        playerEventListeners += listener
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerEventListeners -= listener
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Does nothing until setConfig has created a player.
        player?.playbackSpeed = speed
    }

    override fun startRemoteRouteDiscovery() {}
    override fun updateControls() {
        // Re-publishes the current state to the media session; nothing is sent while there is no
        // current source.
        updateMediaSessionState(playbackState)
    }

    override val audioRoute: String
        get() {
            // Checks run in priority order, so the Android Auto check wins over Bluetooth, which
            // wins over headphones; Bluetooth is only checked when the permission is held, and
            // with no match the route is Speaker.
            return when {
                context?.isAndroidAutoConnected() == true -> "Android Auto"
                context?.hasBluetoothPermission() == true && context?.isAudioRoutedThroughBluetooth() == true -> "Bluetooth"
                context?.isAudioRoutedThroughHeadphones() == true -> "Headphones"
                else -> "Speaker"
            }
        }
    override val audioSessionId: Int?
        get() {
            return player?.audioSessionId
        }

    override val bufferProgress: Int
        get() {
            return player?.bufferProgress ?: 0
        }

    override val bufferedDurationMs: Long
        get() {
            // Falls back to -1 when no player exists, while bufferProgress falls back to 0.
            return player?.bufferedDurationMs ?: -1L
        }

    override val bufferedPositionMs: Long
        get() {
            return player?.bufferedPositionMs ?: -1L
        }

    // currently playing bearer
    override val currentBearer: Bearer?
        get() {
            // Resolved afresh on every read rather than stored, so the stream getHQOrLQStream
            // picks follows the current config; null with no service, no source, no context or a
            // non-streaming source.
            return currentService?.sourceForService?.let { source ->
                resolveBearer(currentService ?: return null, source)
            }
        }

    override var currentService: MediaService? = null
        private set(value) {
            if (field == value) {
                return
            }
            field = value
        }

    // current source
    override var currentSource: MediaSource? = null
        private set(value) {
            if (field == value) return
            field = value
        }

    override val durationMs: Long
        get() {
            return player?.durationMs ?: -1L
        }

    // player controls
    private var player: PlayerControls<UrlStream>? = null

    override val playbackSpeed: Float
        get() = player?.playbackSpeed ?: 1.0f

    override val playbackState: PlaybackState
        get() = player?.playbackState ?: PlaybackState.UNKNOWN

    override val positionMs: Long
        get() = player?.positionMs ?: -1L

    /**
     * Computed from positionMs and durationMs, which are both -1 while there is no player.
     */
    override val progress: Int
        get() = progressProvider.getProgressPercent(positionMs, durationMs)

    // list of media services to play
    private var services: List<MediaService>? = null
    override val serviceList: List<MediaService>?
        get() = services

    // index in the list of service that is currently playing
    private var serviceIndex = 0

    /**
     * Returns the saved position only when the resolved bearer asks for persistence and the source
     * is streaming, otherwise -1; -1 also comes back when nothing was saved, and startBearer
     * passes this value straight to the player.
     */
    override fun getStartPositionForService(service: MediaService): Long {
        val source = service.sourceForService ?: return -1L
        val bearer = resolveBearer(service, source) ?: return -1L
        return when {
            bearer.shouldPersistPlaybackPosition() == true && source is StreamingSource -> {
                this.restorePlaybackPosition(source)
            }
            else -> -1L
        }
    }

    override val startTimeMs: Long
        get() = player?.startTimeMs ?: -1L

    // volume
    override val volume: Float
        get() = player?.volume ?: 0.0f

    // builds the notification detail from the current service and player state
    private val notificationGenerator = NotificationHelper()

    // constructors
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Reads the overscan flag from XML and recycles the TypedArray before initPrefs, which
        // stores the flag.
        val a = context.obtainStyledAttributes(
                attrs,
                Styleable.AIMVideoView, 0, 0
        )

        val overscanAdjust = a.readOverscanAttribute(attrs)
        a.recycle()
        initPrefs(overscanAdjust)
    }

    /**
     * Same as the two-argument constructor; the style attribute reaches only the superclass, since
     * the styled attributes are read with 0, 0.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(
                attrs,
                Styleable.AIMVideoView, 0, 0
        )

        val overscanAdjust = a.readOverscanAttribute(attrs)
        a.recycle()
        initPrefs(overscanAdjust)
    }

    // fire a player event from within the view
    private fun fireEvent(event: AIMPlayerEvent) {
        Logger.i(this, "fireAudioEvent $event")

        // notify listeners
        notifyListeners(event)

        // log analytics
        val analytics = config.analytics
        // Analytics is optional in the config; listeners still get every event when it is absent.
        if (analytics != null) {
            logAnalytics(event, analytics)
        }
    }

    // build the notification detail for the current service
    private fun buildNotificationDetail() = when (context) {
        // Without a context no detail is built, and updateMediaSessionMetadata then returns early
        // on the null.
        null -> null
        else -> notificationGenerator.generateDefaultNotificationDetail(currentService,
                playbackState,
                currentSource?.canPause() ?: false,
                hasNext(),
                hasPrevious(),
                false,
                "")
    }

    private fun resolveBearer(service: MediaService, source: MediaSource): Bearer? {
        // Only a StreamingSource yields a bearer: the config's ipRensaViaBehaviour decides from
        // context, service and source what getHQOrLQStream is told to choose. Any other source
        // type, or a missing context, gives null, and callers then skip playback without reporting
        // anything.
        return context?.let {
            when (source) {
                is StreamingSource -> source.getHQOrLQStream(
                        config.ipRensaViaBehaviour.shouldSelectHQStream(
                                it, service, source, this))
                else -> null
            }
        }
    }

    /**
     * Defaults to false when the attribute is absent.
     */
    private fun TypedArray.readOverscanAttribute(attrs: AttributeSet) =
            getBoolean(Styleable.AIMVideoView_vv_overscan_adjust, false)

    // restore the last known playback position for a source
    private fun restorePlaybackPosition(source: StreamingSource): Long {
        // Missing prefs and a missing key both give -1, which getStartPositionForService passes on
        // as the start position.
        val positionMs = (prefs?.getLong(PLAYBACK_POSITION_MS_KEY + source.id, -1L)
                ?: -1L)
        Logger.d(this, "persistedPlaybackPosition restore :- positionMs : $positionMs")
        return positionMs
    }

    private fun onServiceCompleted(service: MediaService?) {
        // Saves 0 for the finished source so it does not resume near its end next time, then
        // advances to the next service if there is one.
        persistCurrentPlaybackPosition(0)

        // TODO handle stopping everything
        skipForward()
    }

    private fun initPrefs(adjust: Boolean) {
        // Only the first view creates the prefs; the overscan flag is set per instance.
        if (null == prefs) prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        adjustForOverscan = adjust
    }

    /**
     * Prepares rather than starts: it reaches playWithPlaylist without playNow, so startBearer
     * calls player.init. An index past the end leaves the list and index unchanged; a service with
     * no source stores both but prepares nothing.
     */
    override fun init(services: List<MediaService>, index: Int) {

        if (index >= services.size) {
            return
        }

        this.services = services
        this.serviceIndex = index

        val service = services[index]
        val source = service.sourceForService

        if (source != null) {
            init(service, source)
        }
    }

    override fun init(service: MediaService, source: MediaSource) {
        // Unlike playService, this path does not push media session metadata.
        currentService = service
        currentSource = source
        resolveBearer(service, source)?.let {
            playWithPlaylist(playlistHelper,
                it,
                source,
                config.playlistInterceptor,
                config.mediaURLTransformer)
        }
    }

    private fun getNextService(): MediaService? {
        if (!hasNext()) return null
        // Increments before reading, and hasNext has already checked that the new index is within
        // the list.
        serviceIndex++
        return services?.get(serviceIndex)
    }

    /**
     * With 3 services this is true at index 0 and 1 and false at 2; with no list it is always
     * false.
     */
    override fun hasNext() = serviceIndex + 1 < (services?.size ?: 0)

    /**
     * With 3 services this is true at index 1 and 2 and false at 0; with no list it is false.
     */
    override fun hasPrevious() = serviceIndex > 0 && serviceIndex - 1 < (services?.size ?: 0)

    override fun isRemoteRouteAvailable() = false

    private fun getPreviousService(): MediaService? {
        if (!hasPrevious()) return null
        serviceIndex--
        return services?.get(serviceIndex)
    }

    /**
     * A PROGRESS event fires only when the progress percent or buffered percent changes, so
     * repeated polls at the same values are dropped; the position is still saved on every call.
     */
    override fun onProgressUpdated(startTimeMs: Long, positionMs: Long, durationMs: Long, bufferedPercent: Int) {
        with(progressProvider.getProgressPercent(positionMs, durationMs)) {
            if (this != lastProgress || bufferedPercent != lastBufferProgress) {
                lastProgress = this
                lastBufferProgress = bufferedPercent
                fireProgressEvent(lastProgress, lastBufferProgress)
            }
        }

        persistCurrentPlaybackPosition(positionMs)
    }

    override fun pause() {
        player?.pause()
    }

    /**
     * Passes this view to ProgressProvider; updateProgressPolling registers it as a callback only
     * while PLAYING.
     */
    override val progressProvider = ProgressProvider(this)

    /**
     * Reads the bearer from the player rather than resolving it, so nothing is saved before a
     * player has a bearer; non-streaming sources are skipped.
     */
    override fun persistCurrentPlaybackPosition(positionMs: Long) {
        player?.bearer?.let { bearer ->
            if (bearer.shouldPersistPlaybackPosition() == true) {
                currentSource?.let { source ->
                    when (source) {
                        is StreamingSource -> {
                            persistPlaybackPosition(source, positionMs)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * The editor is written with apply, so the save is asynchronous; with no prefs nothing is
     * written.
     */
    override fun persistPlaybackPosition(source: StreamingSource, positionMs: Long) {

        // persist with prefs
        prefs?.edit()?.also {
            Logger.d(it, "persistPlaybackPosition save :- positionMs : $positionMs")
            it.putLong(PLAYBACK_POSITION_MS_KEY + source.id, positionMs)
        }?.apply()
    }

    override fun play() {
        // Resumes the child player; it does not choose a service.
        player?.play()
    }

    /**
     * Same range guard as init, but playback starts through the service's own play callback.
     */
    override fun play(services: List<MediaService>, index: Int) {
        Logger.i(this, "play idx $index of $services")
        if (index >= services.size) return
        this.services = services
        this.serviceIndex = index
        play(services[index])
    }

    override fun play(service: MediaService) {
        // The service picks its source and calls back into the NoOpPlayer, whose play override
        // forwards to playService; unlike play(service, source) this keeps the current list and
        // index, which skipForward and skipBackward rely on.
        service
                .play(object : NoOpPlayer() {
                    override fun play(service: MediaService, source: MediaSource) {
                        playService(service, source)
                    }
                })
    }

    override fun play(service: MediaService, source: MediaSource) {
        Logger.i(this, "play : $service")
        // Clearing the list makes hasNext and hasPrevious false, so skips and completion do not
        // move to another service.
        services = null
        serviceIndex = 0
        playService(service, source)
    }

    private fun playService(service: MediaService, source: MediaSource) {
        currentService = service
        currentSource = source
        // Must follow the two assignments above, since buildNotificationDetail reads
        // currentService and currentSource; the metadata is pushed even when no bearer results.
        updateMediaSessionMetadata(detail = buildNotificationDetail())
        resolveBearer(service, source)?.let {
            playWithPlaylist(playlistHelper,
                it,
                source,
                config.playlistInterceptor,
                config.mediaURLTransformer,
                playNow = true)
        }
    }

    /**
     * Either hands the bearer straight to startBearer or, for a UrlStream asking for a playlist on
     * a StreamingSource, lets the helper build the playlist and starts its next item from the
     * callback. playNow is carried through to startBearer to choose play over init.
     */
    private fun playWithPlaylist(
        helper: PlaylistHelper,
        bearer: Bearer,
        source: MediaSource,
        interceptor: PlaylistParser? = null,
        transformer: MediaUrlTransformer? = null,
        playNow: Boolean = false
    ) {
        when {
            bearer is UrlStream
                    && bearer.shouldProducePlaylist() == true
                    && source is StreamingSource -> {
                helper.generatePlaylistForStream(
                    bearer,
                    source,
                    object : PlaylistHelper.PlaylistCallback {
                        override fun onComplete(
                            playlist: Playlist?,
                            error: Throwable?
                        ) {
                            // Set once an item has been started, so the stop below runs only when
                            // nothing was left to play.
                            var consumed = false

                            // report a failed playlist load as an error
                            when (error) {
                                // A parse failure is fired to listeners here; the media session
                                // sees it only when no item is left to try below, and the helper
                                // is then reset.
                                // It still falls through to try any item the helper already holds.
                                null -> Unit
                                else -> fireEvent(
                                    AIMPlayerEvent(
                                        this, PlayerEvent.ERROR, data = Bundle().apply {
                                            // Same keys that playerEventReceived reads back from
                                            // ERROR events.
                                            putInt("error_code", ErrorCode.PLAYLIST_PARSE_ERROR.value)
                                            putString("error_message", context?.getString(Strings.playlist_parse_error))
                                        }
                                    )
                                )
                            }

                            // did we have another stream to try?
                            helper.getNextItem()?.let {
                                // The playlist item replaces the original bearer; the same source
                                // and playNow flag are reused.
                                startBearer(it, source, playNow)
                                consumed = true
                            }

                            // have not consumed the next item, we can stop the player
                            if (!consumed) {
                                if (error != null) {
                                    // handleError maps this code to a non-fatal media session
                                    // error.
                                    handleError(ErrorCode.PLAYLIST_PARSE_ERROR.value,
                                        context?.getString(Strings.playlist_parse_error) ?: "")
                                    helper.reset()
                                }
                                // Runs with or without an error, so a playlist with no items also
                                // stops playback.
                                stop()
                            }
                        }
                    },
                    interceptor,
                    transformer
                )
            }
            else -> startBearer(bearer, source, playNow)
        }
    }

    // start playing a bearer
    // this assumes that we have a current service + source
    private fun startBearer(bearer: Bearer, source: MediaSource, playNow: Boolean = false) {
        // Does nothing without a current service, which supplies the start position and the
        // service handed to the player; bearers other than UrlStream are ignored.
        currentService?.also {
            // The media session is marked active before the player is told to start or prepare.
            MediaSessionHandler.setActive(this)

            when (bearer) {
                is UrlStream -> {
                    when (playNow) {
                        // play starts at once and init only prepares; both get the saved start
                        // position or -1.
                        true -> player?.play(
                            bearer, source, it, getStartPositionForService(it)
                        )
                        else -> player?.init(
                            bearer, source, it, getStartPositionForService(it)
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Near the start it moves to the previous service instead: with a 10000 ms interval at 4000
     * ms, 4000 - 10000 < 0 so skipBackward runs; at 15000 ms it seeks to 5000.
     */
    override fun seekBackward() {
        Logger.i(this, "seekBackward")
        val player = player ?: return
        val source = currentSource ?: return
        if (!source.canSeek()) return

        val pos = player.positionMs

        when
        {
            (pos - config.seekBackwardIntervalMs) < 0 -> {
                skipBackward()
            }
            else -> {
                player.seekTo(pos - config.seekBackwardIntervalMs)
            }
        }
    }

    /**
     * Near the end it moves to the next service instead: with a 30000 ms interval at 50000 of
     * 60000 ms, 80000 > 60000 so skipForward runs; at 20000 ms it seeks to 50000.
     */
    override fun seekForward() {
        Logger.i(this, "seekForward")
        val player = player ?: return
        val source = currentSource ?: return
        if (!source.canSeek()) return

        val pos = player.positionMs
        val dur = player.durationMs

        when
        {
            (pos + config.seekForwardIntervalMs) > dur -> {
                skipForward()
            }
            else -> {
                player.seekTo(pos + config.seekForwardIntervalMs)
            }
        }
    }

    /**
     * Unlike the interval seeks there is no skipping: the position goes to the player as given,
     * gated only by canSeek.
     */
    override fun seekTo(position: Long) {
        Logger.i(this, "seekTo $position")
        val player = player ?: return
        val source = currentSource ?: return

        if (!source.canSeek()) return
        player.seekTo(position)
    }

    /**
     * Last values sent in a PROGRESS event; onProgressUpdated compares against them, and
     * updateProgressPolling resets both to 0 on pause or stop, so the first nonzero update after
     * resuming fires.
     */
    private var lastProgress = 0
    private var lastBufferProgress = 0

    private fun fireProgressEvent(progress: Int, bufferProgress: Int) {
        // Source type falls back to UNKNOWN without a current source.
        fireEvent(AIMPlayerEvent(this,
                PlayerEvent.PROGRESS,
                sourceType = currentSource?.sourceType ?: SourceType.UNKNOWN,
                data = Bundle().apply {
                        putInt("progress", progress)
                        putInt("buffer_progress", bufferProgress)
                }))
    }

    private fun logAnalytics(event: AIMPlayerEvent, analytics: AnalyticsService) {
        // TODO hook into analytics
    }

    override fun showController() {
        player?.showController()
    }

    override fun skipBackward() {
        Logger.i(this, "skipBackward")
        // getPreviousService moves the index first, and play(service) keeps the list, so further
        // skips continue from the new index.
        getPreviousService()?.let {
            play(it) // TODO remember if playing or not
        }
    }

    override fun skipForward() {
        Logger.i(this, "skipForward")
        getNextService()?.let {
            play(it) // TODO remember if playing or not
        }
    }

    override fun stop() {
        // Stops the child player only; the service list and index are kept, so skipping still
        // works afterwards.
        player?.stop()
        // TODO how to deal with stopping all services when listener may still be able to skip back
    }

    override fun hideController() {
        player?.hideController()
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {

        // Every event is relayed to listeners before being acted on, including errors that are
        // then recovered from.
        fireEvent(evt)

        when (evt.event) {

            PlayerEvent.PLAYBACK -> {
                // Polling follows playback state: on while playing, off with the last values reset
                // when stopped or paused; other states leave it as is.
                updateProgressPolling(evt.playbackState)
                updateMediaSessionState(evt.playbackState)
            }

            PlayerEvent.ERROR -> {
                // A player error first tries the helper's next playlist item; only when none is
                // left is the error sent to the media session and the helper reset.
                when (val nextItem = playlistHelper.getNextItem()) {
                    null -> {
                        // Without a data bundle the code is UNKNOWN_ERROR, which handleError
                        // passes over; a bundle lacking the key gives Bundle.getInt's default of
                        // 0.
                        val errorCode: Int = evt.data?.getInt("error_code") ?: ErrorCode.UNKNOWN_ERROR.value
                        val errorMessage: String = evt.data?.getString("error_message") ?: ""
                        handleError(errorCode, errorMessage)
                        playlistHelper.reset()
                    }

                    else -> {
                        // TODO - update user for another retry to play stream?
                        val source = currentSource
                        // The fallback item is played, not only prepared, so playback goes on.
                        if (null != source) startBearer(nextItem, source, true)
                    }
                }
            }

            PlayerEvent.COMPLETE -> {
                // Completion saves position 0 for the source and advances to the next service.
                onServiceCompleted(currentService)
            }

            else -> {
                // ignore
            }
        }
    }

    private fun updateProgressPolling(playbackState: PlaybackState) {
        if (playbackState == PlaybackState.PLAYING) {
            progressProvider.addProgressCallback(this)
            progressProvider.pollForPosition()
        } else if (playbackState == PlaybackState.STOPPED || playbackState == PlaybackState.PAUSED) {
            progressProvider.removeProgressCallback(this)
            progressProvider.stopPollingForPosition()
            lastProgress = 0
            lastBufferProgress = 0
        }
    }

    /**
     * Needs a current source, otherwise the session is not updated; forward skip availability
     * comes from the config's skipBehaviour, separately from hasNext.
     */
    private fun updateMediaSessionState(playbackState: PlaybackState) {

        currentSource?.let { source ->
            val hasServiceNext = hasNext()
            val hasServicePrevious = hasPrevious()
            val serviceSkipForwardEnabled = config.skipBehaviour
                .shouldSkipForward(currentService, services, false)

            MediaSessionHandler.setMediaSessionPlaybackState(
                playbackState,
                positionMs,
                playbackSpeed,
                hasServiceNext,
                hasServicePrevious,
                serviceSkipForwardEnabled,
                source)
        }
    }

    private fun handleError(code: Int, message: String) {
        // Only connection errors are fatal to the session; playback and playlist parse errors are
        // non-fatal, and any other code is not reported.
        when (ErrorCode.fromInt(code)) {
            ErrorCode.CONNECTION_ERROR -> MediaSessionHandler.setFatalError(code, message, this.positionMs, this.playbackSpeed)
            ErrorCode.PLAYBACK_ERROR, ErrorCode.PLAYLIST_PARSE_ERROR -> MediaSessionHandler.setNonFatalError(code, message, this.positionMs, this.playbackSpeed)
            else -> Unit
        }
    }

    private fun updateMediaSessionMetadata(detail: NotificationDetail?) {
        detail ?: return

        when (val context = context) {
            null -> Unit
            else -> MediaSessionHandler.setMediaSessionMetaData(
                context,
                config.imageRequestFactory, detail
            )
        }
    }

    override fun setMute(mute: Boolean) {
        player?.setMute(mute)
    }

    override fun clearDown() {
        // Releases the session, tears down and unhooks the player, then detaches the controller;
        // the player field itself is kept.
        MediaSessionHandler.setInactive(this)
        player?.clearDown()
        controller?.setController(null)
        player?.removePlayerEventListener(this)
        controller = null
    }

    // bind listener to player control buttons
    fun setListener(listener: ControlledVideoView) {
        controller = listener
        // When the controller disposes what it acquired, this view tears itself down through
        // clearDown.
        listener.acquire(object : Disposable {
            override fun dispose() {
                clearDown()
            }
        })
    }

    fun setConfig(config: VideoPlayerConfig) {
        this.config = config
        // Only turns overscan on; a config with it off leaves a flag set from XML or from an
        // earlier config.
        if (config.adjustForOverscan) {
            adjustForOverscan = true
        }

        // destroy any existing player
        player?.clearDown()

        // clear out current child view
        removeAllViews()

        // Creates the child player for this config and adds it as the only child view; with no
        // view provided the player becomes null and every player-backed call does nothing.
        player = config.videoPlayerViewProvider.getVideoViewFor(context, config)?.also {
            this.addView(it)
        } ?: null.also {
            Logger.i(this@AIMVideoView, "No video view found for $config")
        }

        // Registers for player events and binds any controller set earlier to this view.
        player?.addPlayerEventListener(this)
        controller?.setController(this)

        // Overscan adjustment is applied after the player is attached.
        if (adjustForOverscan) player?.adjustForOverscan()
    }

    // fire event to all listeners
    private fun notifyListeners(event: AIMPlayerEvent) {
        // Iterates a snapshot of the copy-on-write list, so a listener may add or remove listeners
        // while being notified.
        playerEventListeners.forEach {
            it.playerEventReceived(event)
        }
    }

}
