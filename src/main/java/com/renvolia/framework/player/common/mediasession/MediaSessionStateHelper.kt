/*
 * Stateless mapping helpers for the media session. They turn the player's AIMPlayerEvent playback
 * state into session state codes and allowed-action bitmasks, and build session metadata from a
 * NotificationDetail.
 */
package com.renvolia.framework.player.common.mediasession

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail

class MediaSessionStateHelper {

    fun getActionsForState(
        playbackState: AIMPlayerEvent.PlaybackState,
        canPause: Boolean,
        hasNext: Boolean,
        hasPrevious: Boolean,
        canSkip: Boolean,
    ): Long {
        // Every mask starts with the two search actions, so hosts can always start playback by
        // voice or search.
        var actions = getDefaultActions()
        // Skipping needs both a neighbour and canSkip; hasNext true with canSkip false adds
        // nothing.
        if (hasNext && canSkip)
            actions = actions or ACTION_SKIP_TO_NEXT
        if (hasPrevious && canSkip)
            actions = actions or ACTION_SKIP_TO_PREVIOUS
        // With canPause true and PLAYING, the result is the search actions plus PAUSE (plus any
        // skips), and PLAY is left out.
        if (canPause) {
            if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING || AIMPlayerEvent.PlaybackState.BUFFERING == playbackState) {
                return actions or ACTION_PAUSE
            }
        } else {
            // When the source cannot pause, a playing or buffering state offers STOP as well as
            // PAUSE.
            if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) {
                return actions or ACTION_STOP or ACTION_PAUSE
            }
        }
        // Any state other than playing or buffering offers PLAY, for example PAUSED gives the
        // search actions plus PLAY.
        return actions or ACTION_PLAY
    }

    fun getDefaultActions(): Long = ACTION_PLAY_FROM_SEARCH or ACTION_PREPARE_FROM_SEARCH

    fun getMediaSessionMetaData(
        detail: NotificationDetail,
        imageUri: Uri?
    ): MediaMetadataCompat {
        // A missing title or text shows as "-" rather than blank, and the same values fill the
        // display and the older title and artist keys.
        val metadataBuilder = MediaMetadataCompat.Builder().apply {
            // To provide most control over how an media app displays media metadata
            putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                detail.messageTitle ?: "-"
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                detail.messageText ?: "-"
            )
            // To provide a back compatible description.
            putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                detail.messageTitle ?: "-"
            )
            // The album art URI is stored as null when no image was loaded.
            putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                detail.messageText ?: "-"
            )
            // To provide a music art image URI
            putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                imageUri?.toString()
            )
            // Track duration
            putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                detail.duration
            )
        }

        return metadataBuilder.build()
    }

    fun getSessionPlaybackState(playbackState: AIMPlayerEvent.PlaybackState): Int {
        // Every unlisted state becomes STOPPED, which the handler's setPlaybackState will not let
        // replace an ERROR state.
        return when (playbackState) {
            AIMPlayerEvent.PlaybackState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            AIMPlayerEvent.PlaybackState.BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            AIMPlayerEvent.PlaybackState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            else -> PlaybackStateCompat.STATE_STOPPED
        }
    }

}
