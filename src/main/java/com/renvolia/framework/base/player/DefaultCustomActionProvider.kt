/*
 * Supplies the default media session custom actions. It returns rewind and fast-forward actions
 * only when the current source can seek, and otherwise an empty list. The class is open, so a
 * subclass can extend or replace the list.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import player.core.MediaSource
import app.ui.drawable.DrawableIds
import res.StringIds

open class DefaultCustomActionProvider : MediaSessionCustomActionProvider {
    override fun getCustomActions(
        context: Context,
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        sourceType: MediaSource?
    ): List<PlaybackStateCompat.CustomAction> {
        // The list is built fresh on each call. The playback state, position, speed and
        // next/previous flags are ignored; only the source matters.
        return mutableListOf<PlaybackStateCompat.CustomAction>().apply {
            // A null source returns an empty list.
            sourceType?.let {

                if (it.canSeek()) {
                    // One empty Bundle is attached as extras to both actions, so the two actions
                    // share that instance.
                    val extras = Bundle()

                    // Rewind is added before fast-forward, so the list is always either empty or
                    // exactly those two actions in that order.
                    add(
                        PlaybackStateCompat.CustomAction.Builder(
                            BasePlayerMediaSession.AIM_ACTION_REWIND,
                            context.getString(StringIds.media_session_custom_action_name_rewind),
                            DrawableIds.rewind
                        ).setExtras(extras).build()
                    )

                    add(
                        PlaybackStateCompat.CustomAction.Builder(
                            BasePlayerMediaSession.AIM_ACTION_FAST_FORWARD,
                            context.getString(StringIds.media_session_custom_action_name_fast_forward),
                            DrawableIds.fast_forward
                        ).setExtras(extras).build()
                    )
                }
            }

        }
    }
}
