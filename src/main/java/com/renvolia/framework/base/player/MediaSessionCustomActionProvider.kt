/*
 * Strategy interface that turns a playback snapshot into the custom actions shown on a media
 * session. DefaultCustomActionProvider is the stock implementation.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import player.core.MediaSource

interface MediaSessionCustomActionProvider {
    fun getCustomActions(
        context: Context,
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        sourceType: MediaSource?
    ): List<PlaybackStateCompat.CustomAction>
}
