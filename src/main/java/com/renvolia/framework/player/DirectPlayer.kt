package com.renvolia.framework.player

import player.core.MediaService
import player.core.MediaSource

/**
 * DirectPlayer (DirectPlayer.kt)
 * Bypasses the internal preroll advertising mechanism, calling the Player directly.
 *
 */
class DirectPlayer : NullPlayer() {

    /**
     * Skips the preroll lookup and starts playback straight away.
     */
    override fun play(service: MediaService, source: MediaSource) {
        Player.startPlayback(service, source)
    }
}
