/*
 * Defines the abstract media session layer, which is itself a MediaSessionCompat.Callback. One
 * object therefore both receives transport callbacks from the session and pushes state, metadata,
 * queue and errors into it. Subclasses own the session: initMediaSessions builds it, and
 * getSessionToken and getController may return null until then. Custom actions come from a
 * swappable MediaSessionCustomActionProvider, and setMediaSessionPlaybackState is the call that
 * hands current state, position and source to it.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.VolumeProviderCompat
import app.image2.ImageRequestFactory
import player.core.MediaSource

abstract class BasePlayerMediaSession : MediaSessionCompat.Callback() {

    companion object {
        /**
         * These two strings are the action ids that DefaultCustomActionProvider puts on its rewind
         * and fast-forward actions. Any custom-action handling must compare against these same
         * constants.
         */
        const val AIM_ACTION_REWIND = ".action.AIM_REWIND"
        const val AIM_ACTION_FAST_FORWARD = ".action.AIM_FAST_FORWARD"
    }

    abstract fun getSessionToken(): MediaSessionCompat.Token?
    abstract fun getController(): MediaControllerCompat?
    abstract fun getMediaSessionCustomActionProvider(): MediaSessionCustomActionProvider
    abstract fun setMediaSessionCustomActionProvider(provider: MediaSessionCustomActionProvider)
    abstract fun getPlaybackState(): PlaybackStateCompat
    abstract fun setPlaybackState(state: PlaybackStateCompat)
    abstract fun getQueue(): MutableList<MediaSessionCompat.QueueItem>?
    abstract fun setQueue(queue: MutableList<MediaSessionCompat.QueueItem>?)
    /**
     * A media id can be held here until playback can start. Clearing it has its own method next to
     * the nullable setter.
     */
    abstract fun getPendingPlayFromMediaId(): String?
    abstract fun setPendingPlayFromMediaId(mediaId: String?)

    abstract fun initMediaSessions(context: Context)

    abstract fun setActive(playerController: PlayerController?)
    abstract fun setInactive(playerController: PlayerController?)

    abstract fun setPlaybackToLocal()

    /**
     * Remote playback takes a VolumeProviderCompat so volume keys act on the remote device.
     * setPlaybackToLocal takes no argument.
     */
    abstract fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat)
    abstract fun clearPendingPlayFromMediaId()

    abstract fun setMetadata(metadata: MediaMetadataCompat)
    abstract fun setMediaSessionCallback(callback: MediaSessionCompat.Callback?)
    abstract fun setMediaSessionMetaData(
        context: Context,
        imageRequestFactory: ImageRequestFactory?,
        notificationDetail: NotificationDetail
    )

    /**
     * Defaults are speed 1.0, no next or previous, pausable and no source. A null source passed on
     * to DefaultCustomActionProvider yields no rewind or fast-forward action.
     */
    abstract fun setMediaSessionPlaybackState(
        state: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float = 1.0f,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        canPause: Boolean = true,
        source: MediaSource? = null
    )

    abstract fun setNonFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)

    /**
     * Only fatal errors have a matching clear call. No clear call is declared for
     * setNonFatalError.
     */
    abstract fun setFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)

    abstract fun clearFatalError()

    abstract fun rewind()
    abstract fun play()
    abstract fun pause()
    abstract fun fastForward()

    abstract fun stop()
    abstract fun skipToNext()
    abstract fun skipToPrevious()
}
