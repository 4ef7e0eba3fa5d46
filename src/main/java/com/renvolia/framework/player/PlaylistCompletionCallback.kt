/*
 * Handles the outcome of a playlist fetch: it reports any parse error to Player, then plays the
 * helper's next item with the original source, or stops when there is none.
 */
package com.renvolia.framework.player

import android.os.Bundle
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.player.common.playlist.PlaylistHelper
import player.core.MediaSource
import player.core.Playlist

/**
 * PlaylistCompletionCallback (PlaylistCompletionCallback.kt)
 * The callback used to initiate playback of available playlist items
 *
 */
internal class PlaylistCompletionCallback(
    private val helper: PlaylistHelper,
    private val source: MediaSource
) : PlaylistHelper.PlaylistCallback {

    override fun onComplete(
        playlist: Playlist?,
        error: Throwable?
    ) {
        // An error is reported but does not end handling; the helper is still asked for its next
        // item afterwards.
        error?.let {
            Player.playerEventReceived(
                AIMPlayerEvent(
                    this, AIMPlayerEvent.PlayerEvent.ERROR, data = Bundle().apply {
                        putInt("error_code", ErrorCode.PLAYLIST_PARSE_ERROR.value)
                        putString(
                            "error_message",
                            Player.context?.getString(R.string.playlist_parse_error)
                        )
                    }
                )
            )
        }
        helper.getNextItem()?.let {
            Player.playRoute(it, source)
        } ?: run {
            // Playback stops once the helper has no further item.
            Player.stop()
        }
    }
}
