/*
 * Contract for a component that mirrors a playlist, playback state and notification metadata into
 * a session. Callers may register PlayerEventListeners with it.
 */
package com.renvolia.framework.base.player

import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener

interface PlaybackSessionHandler {

    fun init()

    fun addPlayerEventListener(listener: PlayerEventListener)
    fun removePlayerEventListener(listener: PlayerEventListener)

    fun setPlaylist(services: List<MediaService>, startIndex: Int, service: MediaService)

    /**
     * Unlike BasePlayerMediaSession's version, every argument is required here, including a
     * non-null source.
     */
    fun setPlaybackState(
        state: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: MediaSource
    )

    fun setMetaData(notificationDetail: NotificationDetail)
}
