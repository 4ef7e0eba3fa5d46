/*
 * Drives playback on a Google Cast receiver through the Cast SDK's RemoteMediaClient, behind the
 * same player interface that local players implement. The Cast session comes either from the
 * shared CastContext at construction or later through the SessionManagerListener callbacks. Each
 * attach swaps the RemoteMediaClient and re-registers the single status callback, which turns
 * receiver player states into playback events for the registered listeners. Every call into the
 * remote client runs on the main looper: commands are posted and return at once, while getters
 * post a read and spin until it has run. A per-instance GUID is stamped into each load's custom
 * data, so status updates can tell this player's media from media loaded by another sender.
 */
package cast

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AimPlayerBase
import com.renvolia.framework.base.player.SourceType
import androidx.mediarouter.media.MediaRouteSelector
import java.util.UUID
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.images.WebImage
import org.json.JSONException
import org.json.JSONObject
import logging.Logger
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.UrlStream

class CastPlayer (config : CastConfig = CastConfig.defaultConfig) : AimPlayerBase<CastConfig, UrlStream>(), SessionManagerListener<CastSession> {

    /**
     * The setter only stores the value; the receiver application ID was passed to CastContext once
     * in init, so a later change reaches only routeControlCategories, which reads config each
     * time.
     */
    override var config: CastConfig = config
        set(value) {
            field = value
        }


    private var mediaRouteSelector: MediaRouteSelector? = null

    /**
     * Set by play and cleared by stop; resumePlayback can reload only while bearer, source and
     * service are all non-null.
     */
    override var bearer: UrlStream? = null
        private set
    private var source: MediaSource? = null
    private var service: MediaService? = null
    /**
     * State seen at the previous status update, kept so that a PLAYING to STOPPED transition can
     * be detected for the COMPLETE event.
     */
    private var lastPlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN

    /**
     * Off the main thread, refreshPlaybackSpeed is posted to speedHandler and the caller spins
     * until the block sets complete; on the main thread it is read directly. It falls back to 1.0
     * when there is no client or media status.
     */
    override var playbackSpeed: Float
        get() {
            var speed = 1.0f
            if (Looper.getMainLooper() !== Looper.myLooper()) {
                var complete = false
                speedHandler.post {
                    speed = refreshPlaybackSpeed()
                    complete = true
                }
                while (!complete) {}
            } else speed = refreshPlaybackSpeed()
            cachedPlaybackSpeed = speed
            return speed
        }
        set(value) {
            if (!hasSession()) return
            Logger.d(this, "setPlaybackSpeed : $value")

            // Clamps to the receiver's 0.5 to 2.0 range, for example 3.0 becomes 2.0, 0.25 becomes
            // 0.5 and 1.5 passes through as a Double.
            val speedLimitedByService = when {
                value < 0.5 -> {
                    Logger.w(this, "speed $value, is too low for chromecast, increasing to 0.5")
                    0.5
                }
                value > 2.0 -> {
                    Logger.w(this, "speed $value, is too high for chromecast, reducing to 2.0")
                    2.0
                }
                else -> value.toDouble()
            }

            // Caches the requested value, not the clamped one, so a request of 3.0 caches 3.0
            // while the receiver is sent 2.0.
            cachedPlaybackSpeed = value

            val playbackSpeedToSet = speedLimitedByService
            if (Looper.getMainLooper() !== Looper.myLooper()) Handler(Looper.getMainLooper()).post { remoteMediaClient?.setPlaybackRate(playbackSpeedToSet) } else remoteMediaClient?.setPlaybackRate(playbackSpeedToSet)
        }

    /**
     * Off the main thread the refresh is posted to positionHandler and the result is read back
     * from cachedPositionMs, which refreshPosition writes; the value is -1 when the client has no
     * media session.
     */
    override val positionMs: Long
        get() {
            return if (Looper.getMainLooper() !== Looper.myLooper()) {
                var complete = false
                positionHandler.post {
                    refreshPosition()
                    complete = true
                }
                while (!complete) {
                }
                cachedPositionMs
            } else refreshPosition()
        }

    /**
     * Same post-and-wait pattern as positionMs, through durationHandler and cachedDurationMs; the
     * value is -1 without a media session.
     */
    override val durationMs: Long
        get() {
            return if (Looper.getMainLooper() !== Looper.myLooper()) {
                var complete = false
                durationHandler.post {
                    refreshDuration()
                    complete = true
                }
                while (!complete) {
                }
                cachedDurationMs
            } else refreshDuration()
        }

    override val bufferedPositionMs: Long
        get() = -1

    override val bufferedDurationMs: Long
        get() = -1

    override var volume: Float
        get() = 0f
        set(value) {}

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() {
            var playbackStateToReturn = AIMPlayerEvent.PlaybackState.STOPPED
            // Without a Cast session, STOPPED is returned without touching the main looper.
            if (!hasSession()) return AIMPlayerEvent.PlaybackState.STOPPED
            // Off the main thread the block is posted and awaited, same pattern as positionMs.
            if (Looper.getMainLooper() !== Looper.myLooper()) {
                var complete = false
                Handler(Looper.getMainLooper()).post {
                    playbackStateToReturn = if (remoteMediaClient != null) toPlaybackState(
                        remoteMediaClient!!.playerState
                    ) else AIMPlayerEvent.PlaybackState.STOPPED
                    complete = true
                }
                while (!complete) {
                }
            } else playbackStateToReturn = if (remoteMediaClient != null) toPlaybackState(
                remoteMediaClient!!.playerState
            ) else AIMPlayerEvent.PlaybackState.STOPPED
            return playbackStateToReturn
        }

    override val bufferProgress: Int
        get() = 0

    override val audioSessionId: Int?
        get() = null

    /**
     * True only when a session object exists and handleSessionConnected has run for it; the
     * session failure and ending callbacks clear the flag.
     */
    override fun isConnected(): Boolean {
            return if (castSession == null) false else sessionConnected
        }

    override val isHandlingAudioFocus: Boolean = true

    override val isHandlingRetries: Boolean
        get() = config.handleRetries

    /**
     * Kept free of duplicates by addPlayerEventListener, and notified in insertion order by
     * dispatchEvent.
     */
    private var listeners: MutableList<PlayerEventListener>

    private var cachedPlaybackSpeed = 1.0f
    /**
     * Both stay -1 until a refresh runs.
     */
    private var cachedPositionMs = -1L
    private var cachedDurationMs = -1L
    /**
     * Last non-negative start position given to play; resumePlayback reuses it when it has to
     * reload a stopped stream.
     */
    private var playPosition = -1L

    // Handlers
    private val positionHandler: CastHandler
    /**
     * One handler per blocking getter, all bound to the main looper, where the remote client is
     * read.
     */
    private val durationHandler: CastHandler
    private val speedHandler: CastHandler

    // Cast related
    private var castContext: CastContext? = null
    private var remoteMediaClient: RemoteMediaClient? = null
    private var castSession: CastSession? = null
    /**
     * Set by handleSessionConnected and cleared by handleSessionDisconnected.
     */
    private var sessionConnected = false
    /**
     * play sets this whenever a remote client exists. While it is true, foreign media is reported
     * as ordinary playback instead of ending the session, until the first status update with this
     * player's own media clears it.
     */
    private var sessionHijacked = false
    /**
     * Random per instance and written into every load's custom data under KEY_SESSION_GUID.
     */
    private var sessionGuid = UUID.randomUUID().toString()

    private var remoteCallback : RemoteMediaClient.Callback? = null

    init {
        listeners = mutableListOf()

        positionHandler = CastHandler(Looper.getMainLooper())
        durationHandler = CastHandler(Looper.getMainLooper())
        speedHandler = CastHandler(Looper.getMainLooper())

        getAppContext()?.let {
            // Any result other than 0 (success) leaves castContext and castSession null, so
            // hasSession stays false and every command returns early.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) != 0) {
                Logger.w(this, "This device does not have the required Google Play Services to enabled casting")
            } else {
                castContext = CastContext.getSharedInstance(it)
                castSession = castContext?.sessionManager?.currentCastSession
                // Registering here routes later session starts, resumes, failures and endings to
                // handleSessionConnected and handleSessionDisconnected.
                castContext?.sessionManager?.addSessionManagerListener(this, CastSession::class.java)
                castContext?.setReceiverApplicationId(this.config.castApplicationId)
                attachSession(castSession)
            }
        }

        // Created after the init block above has run, so the attachSession there registers a null
        // callback; the session is attached again below once this one exists.
        remoteCallback = object : RemoteMediaClient.Callback() {
            // The current state is read before branching and stored in lastPlaybackState at the
            // end, even when there is no client.
            override fun onStatusUpdated() {
                super.onStatusUpdated()
                val currentPlaybackState = this@CastPlayer.playbackState
                if (remoteMediaClient != null) {
                    // Foreign means the receiver's media lacks this instance's GUID; a null
                    // mediaInfo counts as not foreign.
                    val hijack = isSessionForeign(remoteMediaClient!!.mediaInfo)
                    try {
                        if (hijack && !sessionHijacked) {
                            Logger.d(this, "CHROMECAST_HIJACK")
                            // Another sender's media has taken over: the session is ended without
                            // stopping the receiver, and only while connected with a stream
                            // loaded.
                            if (isConnected() && bearer != null) castContext?.sessionManager?.endCurrentSession(false)
                        } else {
                            if (sessionHijacked) {
                                sessionHijacked = hijack
                                Logger.d(this, currentPlaybackState.name)
                                dispatchPlaybackEvent(currentPlaybackState, null)
                            } else {
                                Logger.d(this, currentPlaybackState.name)
                                dispatchPlaybackEvent(currentPlaybackState, null)

                                // COMPLETE fires only on a PLAYING to STOPPED transition whose
                                // idle reason is 1 (MediaStatus.IDLE_REASON_FINISHED), so a user
                                // stop does not count as completion.
                                if (lastPlaybackState == AIMPlayerEvent.PlaybackState.PLAYING && currentPlaybackState == AIMPlayerEvent.PlaybackState.STOPPED) {
                                    if (remoteMediaClient != null && remoteMediaClient!!.idleReason == 1) dispatchEvent(
                                        AIMPlayerEvent.PlayerEvent.COMPLETE,
                                        AIMPlayerEvent.PlaybackState.UNKNOWN,
                                        null
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e(this, e)
                    }
                }
                lastPlaybackState = currentPlaybackState
            }
        }
        // Registers the callback created just above on the client of any session found at startup.
        attachSession(castSession)
    }

    /**
     * Only the listeners are dropped; the session listener and the remote callback stay
     * registered.
     */
    override fun cleanUp() {
        listeners.clear()
    }

    /**
     * Builds Cast metadata and MediaInfo from the stream and service, stamps the GUID, reports
     * BUFFERING, then loads with autoplay on the main looper.
     */
    override fun play(bearer: UrlStream, source: MediaSource, service: MediaService, position: Long) {
        Logger.d(this, "play $bearer")
        // A position of -1 keeps the earlier playPosition for later resumes.
        if (position > -1) playPosition = position
        this.bearer = bearer
        this.source = source
        this.service = service

        val metadata = MediaMetadata(3)
        metadata.putString("com.google.android.gms.cast.metadata.TITLE", service.title ?: "")
        metadata.putString("com.google.android.gms.cast.metadata.ARTIST", service.description ?: "")
        if (service.imageUrl != null) metadata.addImage(WebImage(Uri.parse(service.imageUrl)))

        // The GUID is written into the service's own additionalMetaData, which is created and
        // stored back on the service when it is null.
        val customData = service.additionalMetaData ?: JSONObject().also { service.additionalMetaData = it }
        customData.put(KEY_SESSION_GUID, sessionGuid)

        // Buffered stream type when the service has a duration, live otherwise; null URL or MIME
        // type become empty strings, and the HLS segment format defaults to AAC unless the
        // bearer's extras name one.
        val mediaInfo = MediaInfo.Builder(bearer.mediaUrl ?: "")
            .setContentType(bearer.mimeType ?: "")
            .setStreamType(
                if (service.duration != null) MediaInfo.STREAM_TYPE_BUFFERED
                else MediaInfo.STREAM_TYPE_LIVE
            )
            .setCustomData(customData)
            .setMetadata(metadata)
            .setHlsSegmentFormat(
                bearer.extras?.get(CastConstants.EXTRA_CC_HLS_SEGMENT_FORMAT) as String?
                    ?: CastConstants.AAC
            )
            .build()

        val options = MediaLoadOptions.Builder()
            .setCustomData(customData)
            .setPlayPosition(position)
            .setAutoplay(true)
            .build()

        // The freshly built mediaInfo carries this instance's GUID, so this sets the flag whenever
        // a remote client exists.
        if (remoteMediaClient != null && !isSessionForeign(mediaInfo)) sessionHijacked = true

        // Listeners get BUFFERING synchronously on the calling thread, before the load has even
        // been posted.
        dispatchPlaybackEvent(AIMPlayerEvent.PlaybackState.BUFFERING, null)

        // load and play are posted as one block so they run in that order on the main looper.
        if (Looper.getMainLooper() !== Looper.myLooper()) {
            Handler(Looper.getMainLooper()).post {
                remoteMediaClient?.load(mediaInfo, options)
                remoteMediaClient?.play()
            }
        } else {
            remoteMediaClient?.load(mediaInfo, options)
            remoteMediaClient?.play()
        }
    }

    /**
     * Resumes through resumePlayback on the main looper, which reloads the stored stream if the
     * receiver is stopped.
     */
    override fun play() {
        if (!hasSession()) return
        Logger.d(this, "play")
        if (Looper.getMainLooper() !== Looper.myLooper()) Handler(Looper.getMainLooper()).post {
            resumePlayback()
        } else resumePlayback()
    }

    /**
     * service and bearer are cleared right after the stop is posted, so a later play() cannot
     * reload the stream; source is kept.
     */
    override fun stop() {
        if (!hasSession()) return
        Logger.d(this, "stop")
        if (Looper.getMainLooper() !== Looper.myLooper()) Handler(Looper.getMainLooper()).post { remoteMediaClient?.stop() } else remoteMediaClient?.stop()
        cachedPlaybackSpeed = 1.0f
        service = null
        bearer = null
    }

    override fun disconnect() {
        Logger.i(this, "disconnect()")
        // Passing true also stops the receiver app; the resulting onSessionEnding call runs
        // handleSessionDisconnected.
        castContext?.sessionManager?.endCurrentSession(true)
    }

    override fun pause() {
        if (!hasSession()) return
        Logger.d(this, "pause")
        if (Looper.getMainLooper() !== Looper.myLooper()) Handler(Looper.getMainLooper()).post { remoteMediaClient?.pause() } else remoteMediaClient?.pause()
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // Equality-based check, so a listener already present is not added twice.
        if (listeners.contains(listener)) return

        listeners.add(listener)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        listeners.remove(listener)
    }

    /**
     * Seeks to an absolute position, posted to the main looper when called from another thread.
     */
    override fun seekTo(position: Long) {
        if (!hasSession()) return

        Logger.d(this, "seekTo($position)")

        if (Looper.getMainLooper() !== Looper.myLooper()) Handler(Looper.getMainLooper()).post {
            remoteMediaClient?.seek(MediaSeekOptions.Builder()
                .setPosition(position)
                .build())
        } else remoteMediaClient?.seek(MediaSeekOptions.Builder()
            .setPosition(position)
            .build())
    }

    override val startTimeMs: Long = -1L

    /**
     * One route category built from the current config's receiver application ID.
     */
    override val routeControlCategories: Collection<String>
        get() {
            val categories = ArrayList<String>()
            categories.add(CastMediaControlIntent.categoryForCast(config.castApplicationId))
            return categories
        }

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        Logger.d(this, "addMediaRouterButton")
        // Does nothing when no application context is available.
        getAppContext()?.let { CastButtonFactory.setUpMediaRouteButton(it, mediaRouterButton) }
    }

    fun addMediaRouterButton(menu: Menu, menuItemId: Int) {
        getAppContext()?.let { CastButtonFactory.setUpMediaRouteButton(it, menu, menuItemId) }
    }

    override fun setMediaRouteSelector(mediaRouteSelector: MediaRouteSelector) {
        this.mediaRouteSelector = mediaRouteSelector
    }

    override fun setMute(mute: Boolean) {
        if (!hasSession()) return
        Logger.d(this, "setMute($mute)")
        if (Looper.getMainLooper() !== Looper.myLooper()) Handler(Looper.getMainLooper()).post {
            remoteMediaClient?.setStreamMute(mute)
        } else remoteMediaClient?.setStreamMute(mute)
    }

    /**
     * Writes cachedDurationMs, which the off-thread durationMs getter reads after its posted block
     * runs.
     */
    private fun refreshDuration(): Long {
        cachedDurationMs =
            if (remoteMediaClient != null && remoteMediaClient!!.hasMediaSession()) remoteMediaClient!!.streamDuration
            else -1
        return cachedDurationMs
    }

    private fun refreshPosition(): Long {
        cachedPositionMs =
            if (remoteMediaClient != null && remoteMediaClient!!.hasMediaSession()) remoteMediaClient!!.approximateStreamPosition
            else -1
        return cachedPositionMs
    }

    /**
     * Returns 1.0 when there is no client or media status, otherwise the receiver's playback rate
     * as a Float.
     */
    private fun refreshPlaybackSpeed() : Float {
        val status = if(remoteMediaClient!=null && remoteMediaClient!!.mediaStatus!=null) remoteMediaClient!!.mediaStatus
        else null
        return if(remoteMediaClient!=null && status!=null) remoteMediaClient!!.mediaStatus!!.playbackRate.toFloat() else 1.0f
    }

    /**
     * Checks only for a session object; handleSessionDisconnected nulls it after dispatching its
     * events.
     */
    private fun hasSession(): Boolean {
        return castSession != null
    }

    /**
     * Example: null mediaInfo gives false; custom data holding this GUID gives false; custom data
     * missing the key, holding another GUID or absent gives true; a JSON read failure gives false.
     */
    private fun isSessionForeign(mediaInfo: MediaInfo?): Boolean {
        var foreign = false
        if (mediaInfo != null) {
            val customData = mediaInfo.customData
            if (customData != null && customData.has(KEY_SESSION_GUID)) try {
                val trackSessionGuid = customData.getString(KEY_SESSION_GUID)
                if (trackSessionGuid == sessionGuid) return false
            } catch (e: JSONException) {
                Logger.e(this, e)
                return false
            }
            foreign = true
        }
        return foreign
    }

    /**
     * The session is stored and its client attached before CAST_DEVICE_CONNECTED is dispatched, so
     * listeners reacting to it can issue commands.
     */
    private fun handleSessionConnected(session: CastSession) {
        Logger.i(this, "onApplicationConnected")
        castSession = session
        sessionConnected = true
        attachSession(session)
        dispatchEvent(AIMPlayerEvent.PlayerEvent.CAST_DEVICE_CONNECTED, AIMPlayerEvent.PlaybackState.UNKNOWN, null)
    }

    /**
     * STOPPED and CAST_DEVICE_DISCONNECTED are dispatched before castSession is cleared, so
     * hasSession is still true while listeners react.
     */
    private fun handleSessionDisconnected() {
        Logger.i(this, "onApplicationDisconnected")
        sessionConnected = false
        dispatchPlaybackEvent(AIMPlayerEvent.PlaybackState.STOPPED, null)
        dispatchEvent(AIMPlayerEvent.PlayerEvent.CAST_DEVICE_DISCONNECTED, AIMPlayerEvent.PlaybackState.UNKNOWN, null)
        castSession = null
    }

    /**
     * A null session leaves the current client in place; otherwise the callback is removed from
     * the old client before the new one is registered, so it stays on one client at a time.
     */
    private fun attachSession(session: CastSession?) {
        if(session==null) return

        unregisterRemoteCallback()

        remoteMediaClient = session.remoteMediaClient
        remoteCallback?.let { remoteMediaClient?.registerCallback(it) }

        cachedPlaybackSpeed = 1.0f
    }

    /**
     * A STOPPED receiver is reloaded from the stored bearer, source and service at playPosition;
     * any other state just resumes the current media.
     */
    private fun resumePlayback() {
        if (playbackState == AIMPlayerEvent.PlaybackState.STOPPED) {
            service?.let { svc ->
                source?.let { src ->
                    bearer?.let { brr ->
                        play(brr, src, svc, playPosition)
                    }
                }
            }
        } else remoteMediaClient?.play()
    }

    private fun unregisterRemoteCallback(){
        // Nothing happens when there is no callback or no client.
        remoteCallback?.let { remoteMediaClient?.unregisterCallback(it) } ?: return
    }

    /**
     * A null state becomes UNKNOWN; every event is tagged as an IP source and delivered
     * synchronously on the calling thread.
     */
    private fun dispatchEvent(event: AIMPlayerEvent.PlayerEvent, state: AIMPlayerEvent.PlaybackState?, args: Bundle?) {
        val playerEvent = AIMPlayerEvent(this, event, state ?: AIMPlayerEvent.PlaybackState.UNKNOWN, SourceType.IP, args)
        for (listener in listeners) listener.playerEventReceived(
            playerEvent
        )
    }

    private fun dispatchPlaybackEvent(state: AIMPlayerEvent.PlaybackState?, args: Bundle?) = dispatchEvent(AIMPlayerEvent.PlayerEvent.PLAYBACK, state, args)

    /**
     * Only started and resumed sessions count as connected; ending, start failure and resume
     * failure count as disconnected; the other callbacks are ignored.
     */
    override fun onSessionResuming(session: CastSession, sessionId: String) {
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        handleSessionConnected(session)
    }

    override fun onSessionEnding(session: CastSession) {
        handleSessionDisconnected()
    }

    override fun onSessionStarting(session: CastSession) {
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        handleSessionConnected(session)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        handleSessionDisconnected()
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        handleSessionDisconnected()
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
    }

    /**
     * Plain Handler on the given looper, with no overrides.
     */
    private inner class CastHandler(mainLooper: Looper) : Handler(mainLooper)

    /**
     * Idle and any unrecognised player state map to STOPPED.
     */
    private fun toPlaybackState(playerState: Int): AIMPlayerEvent.PlaybackState {
        return when (playerState) {
            MediaStatus.PLAYER_STATE_PLAYING -> AIMPlayerEvent.PlaybackState.PLAYING
            MediaStatus.PLAYER_STATE_BUFFERING -> AIMPlayerEvent.PlaybackState.BUFFERING
            MediaStatus.PLAYER_STATE_PAUSED -> AIMPlayerEvent.PlaybackState.PAUSED
            else -> AIMPlayerEvent.PlaybackState.STOPPED
        }
    }

    /**
     * A null context skips Cast setup in init and media route button wiring.
     */
    private fun getAppContext() : Context? {
        return CastManager.context.get()
    }

    companion object {
        /**
         * Custom-data key that carries the instance GUID, written by play and read by
         * isSessionForeign.
         */
        const val KEY_SESSION_GUID = "session_guid"
    }
}
