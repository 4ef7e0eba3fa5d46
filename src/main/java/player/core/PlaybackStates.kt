/*
 * Shared playback state set to STATE_NONE, at position 0 and playback speed 0.
 */
package player.core

import android.support.v4.media.session.PlaybackStateCompat

val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
        .setState(
                PlaybackStateCompat.STATE_NONE,
                0,
                0f
        ).build()
