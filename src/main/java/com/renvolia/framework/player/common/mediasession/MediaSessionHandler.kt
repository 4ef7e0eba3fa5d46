/*
 * Runs one app-wide media session: it owns a single MediaSessionCompat and a controller bound to
 * it, publishes playback state, metadata and queue, and routes the commands that come back.
 * Outgoing calls such as play() go through the controller's transport controls. They return as the
 * on* callbacks on this object, because it registers itself as the session callback, and are then
 * passed to the app-supplied callback if one is set, otherwise to the active PlayerController.
 * initMediaSessions must run first; until then the session and controller are null and session
 * calls do nothing. State codes and action masks come from MediaSessionStateHelper, and every
 * state write except clearFatalError goes through setPlaybackState.
 */
package com.renvolia.framework.player.common.mediasession

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.VolumeProviderCompat
import app.image2.ImageRequestFactory
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.BasePlayerMediaSession
import com.renvolia.framework.base.player.DefaultCustomActionProvider
import com.renvolia.framework.base.player.MediaSessionCustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.player.R
import logging.Logger
import player.core.EMPTY_PLAYBACK_STATE
import player.core.MediaSource
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object MediaSessionHandler : BasePlayerMediaSession() {

    private val sessionHelper = MediaSessionStateHelper()
    /**
     * Weak so the singleton does not keep a Context alive; it is set only in initMediaSessions,
     * and once the Context is collected no custom actions are published.
     */
    private var contextRef = WeakReference<Context?>(null)
    private val context: Context?
        get() = contextRef.get()

    private var customActionProvider: MediaSessionCustomActionProvider = DefaultCustomActionProvider()
    private var mediaSession: MediaSessionCompat? = null
    private var mediaController: MediaControllerCompat? = null
    /**
     * When non-null it takes every incoming session command, and activePlayer is not used.
     */
    private var sessionCallback: MediaSessionCompat.Callback? = null
    /**
     * Fallback target for incoming commands; setActive sets it and only setInactive with the same
     * player clears it.
     */
    private var activePlayer: PlayerController? = null
    /**
     * Holds a media id asked for while no callback was set, so it can be read and cleared later.
     */
    private var pendingPlayFromMediaId: String? = null
    /**
     * Latest metadata load, cancelled when the next metadata call arrives.
     */
    private var metaDataJob: Job? = null

    override fun clearFatalError() {
        // Only an error state is cleared; it is written straight to the session, so
        // setPlaybackState's logging and STOPPED guard are skipped.
        if (getPlaybackState().state == PlaybackStateCompat.STATE_ERROR) {
            mediaSession?.setPlaybackState(EMPTY_PLAYBACK_STATE)
        }
    }

    override fun clearPendingPlayFromMediaId() {
        Logger.d(this, "clearPendingPlayFromMediaId")
        pendingPlayFromMediaId = null
    }

    override fun fastForward() {
        mediaController?.transportControls?.fastForward()
    }

    override fun getController(): MediaControllerCompat? {
        return mediaSession?.controller
    }

    override fun getMediaSessionCustomActionProvider(): MediaSessionCustomActionProvider {
        return customActionProvider
    }

    override fun getPendingPlayFromMediaId(): String? {
        return pendingPlayFromMediaId
    }

    override fun getPlaybackState(): PlaybackStateCompat {
        // Reads through the session's own controller rather than mediaController, and returns
        // EMPTY_PLAYBACK_STATE before the session exists.
        return getController()?.playbackState ?: EMPTY_PLAYBACK_STATE
    }

    override fun getQueue(): MutableList<MediaSessionCompat.QueueItem>? {
        return mediaSession?.getController()?.getQueue()
    }

    override fun getSessionToken(): MediaSessionCompat.Token? {
        return mediaSession?.sessionToken
    }

    override fun initMediaSessions(context: Context) {
        // Only the first call builds the session; later calls are ignored even with another
        // Context, so contextRef keeps the first one.
        if (mediaSession == null) {
            mediaSession = MediaSessionCompat(context, context.getString(R.string.app_name) + " Media Session")
            val extras = Bundle()
            // Android Auto.
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
            // These extras ask media hosts to keep room for the skip and queue buttons even when
            // those actions are not currently enabled.
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_QUEUE", true)
            extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
            extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
            mediaSession?.setExtras(extras)
            val token = mediaSession?.getSessionToken()
            if (token != null) {
                // If this fails, mediaController stays null and the outgoing transport methods do
                // nothing, while the session itself still works.
                try {
                    mediaController = MediaControllerCompat(context, token)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            // Registering this object as the callback is what brings transport-control calls back
            // into the on* methods below.
            mediaSession?.setCallback(this)
            // Starts in STATE_NONE with only the search actions, so hosts see the session before
            // any player reports a state.
            setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f, SystemClock.elapsedRealtime())
                    .setActions(sessionHelper.getDefaultActions())
                    .build()
            )
            contextRef = WeakReference(context)
        }
    }

    override fun onCustomAction(action: String, extras: Bundle?) {
        // Without a callback, only the two action names below map to rewind and fast-forward; any
        // other action is ignored after super.
        super.onCustomAction(action, extras)
        val callback = sessionCallback
        if (callback != null) {
            callback.onCustomAction(action, extras)
        } else if (action == ".action.AIM_REWIND") {
            onRewind()
        } else if (action == ".action.AIM_FAST_FORWARD") {
            onFastForward()
        }
    }

    override fun onFastForward() {
        super.onFastForward()
        val callback = sessionCallback
        if (callback != null) {
            callback.onFastForward()
        } else {
            activePlayer?.seekForward()
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.d(this, "onPause")
        val callback = sessionCallback
        if (callback != null) {
            callback.onPause()
        } else {
            activePlayer?.pause()
        }
    }

    override fun onPlay() {
        super.onPlay()
        Logger.d(this, "onPlay")
        val callback = sessionCallback
        if (callback != null) {
            callback.onPlay()
        } else {
            activePlayer?.play()
        }
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        val callback = sessionCallback
        if (callback != null) {
            callback.onPlayFromMediaId(mediaId, extras)
        } else {
            Logger.d(this, "playFromMediaId mediaId: $mediaId  extras= $extras")
            setPendingPlayFromMediaId(mediaId)
        }
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        val callback = sessionCallback
        if (callback != null) {
            callback.onPlayFromSearch(query, extras)
        } else {
            Logger.d(this, "onPlayFromSearch query: $query  extras= $extras")
        }
    }

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
        val callback = sessionCallback
        if (callback != null) {
            callback.onPrepareFromSearch(query, extras)
        } else {
            Logger.d(this, "onPrepareFromSearch query: $query  extras= $extras")
        }
    }

    override fun onRewind() {
        super.onRewind()
        val callback = sessionCallback
        if (callback != null) {
            callback.onRewind()
        } else {
            activePlayer?.seekBackward()
        }
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        val callback = sessionCallback
        if (callback != null) {
            callback.onSkipToNext()
        } else {
            activePlayer?.skipForward()
        }
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        val callback = sessionCallback
        if (callback != null) {
            callback.onSkipToPrevious()
        } else {
            activePlayer?.skipBackward()
        }
    }

    override fun onSkipToQueueItem(id: Long) {
        val callback = sessionCallback
        if (callback != null) {
            callback.onSkipToQueueItem(id)
        } else {
            Logger.d(this, "skipToQueueItem queueId: $id")
        }
    }

    override fun onStop() {
        super.onStop()
        val callback = sessionCallback
        if (callback != null) {
            callback.onStop()
        } else {
            activePlayer?.stop()
        }
    }

    override fun pause() {
        // For example, pause() goes through the controller to the session, which calls onPause,
        // which then pauses the callback or activePlayer.
        mediaController?.transportControls?.pause()
    }

    override fun play() {
        mediaController?.transportControls?.play()
    }

    override fun rewind() {
        mediaController?.transportControls?.rewind()
    }


    override fun setActive(player: PlayerController?) {
        // A new player replaces the old one without deactivating the session; the session is
        // switched on only if it is currently inactive.
        activePlayer = player
        if (mediaSession?.isActive() == false) {
            mediaSession?.setActive(true)
        }
    }

    override fun setFatalError(
        errorCode: Int,
        errorMessage: String?,
        position: Long,
        playbackSpeed: Float
    ) {
        Logger.d(this, "setFatalError :- errorCode : $errorCode errorMessage : $errorMessage")
        // The error state keeps the caller's position and speed so hosts can still show progress
        // next to the message.
        val sessionPlaybackState = PlaybackStateCompat.Builder()
            .setErrorMessage(errorCode, errorMessage)
            .setState(
                PlaybackStateCompat.STATE_ERROR, position, playbackSpeed, SystemClock.elapsedRealtime()
            )
            .build()
        setPlaybackState(sessionPlaybackState)
    }

    override fun setInactive(player: PlayerController?) {
        // Only the currently active player can deactivate the session, so a late call from a
        // replaced player has no effect.
        if (player == activePlayer) {
            activePlayer = null
            mediaSession?.setActive(false)
        }
    }

    override fun setMediaSessionCallback(callback: MediaSessionCompat.Callback?) {
        sessionCallback = callback
    }

    override fun setMediaSessionCustomActionProvider(provider: MediaSessionCustomActionProvider) {
        customActionProvider = provider
    }

    override fun setMediaSessionMetaData(
        ctx: Context,
        factory: ImageRequestFactory?,
        notificationDetail: NotificationDetail
    ) {
        // The image is loaded blocking on an IO thread, so the metadata is set only after the load
        // ends. uri stays null when there is no image URL or no factory. A newer call cancels the
        // earlier load, so a slower earlier image cannot overwrite the newer metadata.
        metaDataJob?.cancel()
        metaDataJob = CoroutineScope(Dispatchers.IO).launch {
            var uri: Uri? = null
            val imageUrl = notificationDetail.largeImageUrl
            if (imageUrl != null) {
                // Absent error images fall back to "" and -1; uri stays null when factory is null.
                uri = factory
                    ?.newInstance()
                    ?.setErrorImageUrl(notificationDetail.largeImageErrorUrl ?: "")
                    ?.setErrorImageRes(notificationDetail.largeImageErrorRes ?: -1)
                    ?.loadBlocking(ctx, imageUrl)
            }
            val metaData = sessionHelper.getMediaSessionMetaData(notificationDetail, uri)
            // The check after the load is where a cancelled job stops before writing its now-stale
            // metadata.
            if (isActive) setMetadata(metaData)
        }
    }

    override fun setMediaSessionPlaybackState(
        aimPlaybackState: AIMPlayerEvent.PlaybackState,
        position: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        canSkip: Boolean,
        mediaSource: MediaSource?
    ) {
        // A null mediaSource counts as unable to pause; for example, PLAYING with no source gets
        // STOP and PAUSE rather than PAUSE alone.
        val actions = sessionHelper.getActionsForState(
            aimPlaybackState,
            mediaSource?.canPause() ?: false,
            hasNext,
            hasPrevious,
            canSkip
        )
        val playbackState = sessionHelper.getSessionPlaybackState(aimPlaybackState)
        val sessionPlaybackState = PlaybackStateCompat.Builder()
            .setState(playbackState, position, playbackSpeed, SystemClock.elapsedRealtime())
            .setActions(actions)

        // Custom actions are added only while the stored Context is still alive; otherwise the
        // state carries only the standard actions.
        context?.let {
            customActionProvider.getCustomActions(
                it, aimPlaybackState, position,
                playbackSpeed, hasNext, hasPrevious, mediaSource
            )
                .forEach { action -> sessionPlaybackState.addCustomAction(action) }
        }

        setPlaybackState(sessionPlaybackState.build())
    }

    override fun setMetadata(metaData: MediaMetadataCompat) {
        mediaSession?.setMetadata(metaData)
    }

    override fun setNonFatalError(
        errorCode: Int,
        errorMessage: String?,
        position: Long,
        playbackSpeed: Float
    ) {
        // Keeps the current state code and changes only the error message, position and speed, so
        // playback state stays as it was.
        val sessionPlaybackState = PlaybackStateCompat.Builder()
            .setErrorMessage(errorCode, errorMessage)
            .setState(
                getPlaybackState().state,
                position, playbackSpeed, SystemClock.elapsedRealtime()
            )
            .build()
        setPlaybackState(sessionPlaybackState)
    }

    override fun setPendingPlayFromMediaId(mediaId: String?) {
        Logger.d(this, "setPendingPlayFromMediaId $mediaId")
        pendingPlayFromMediaId = mediaId
    }

    override fun setPlaybackState(state: PlaybackStateCompat) {
        Logger.d(this, "setPlaybackState : $state")
        // A STOPPED state does not replace an ERROR, so the error stays visible; only
        // clearFatalError or a non-STOPPED state removes it.
        if (state.state == PlaybackStateCompat.STATE_STOPPED && getPlaybackState().state == PlaybackStateCompat.STATE_ERROR) {
            return
        }
        // IllegalStateException from the session is logged rather than thrown to the caller.
        try {
            mediaSession?.setPlaybackState(state)
        } catch (exception: IllegalStateException) {
            Logger.w(this, exception)
        }
    }

    override fun setPlaybackToLocal() {
        // Local playback uses the music stream, so hardware volume keys control that stream.
        mediaSession?.setPlaybackToLocal(AudioManager.STREAM_MUSIC)
    }

    override fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat) {
        mediaSession?.setPlaybackToRemote(volumeProvider)
    }

    override fun setQueue(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        mediaSession?.setQueue(queue)
    }

    override fun skipToNext() {
        mediaController?.transportControls?.skipToNext()
    }

    override fun skipToPrevious() {
        mediaController?.transportControls?.skipToPrevious()
    }

    override fun stop() {
        mediaController?.transportControls?.stop()
    }
}
