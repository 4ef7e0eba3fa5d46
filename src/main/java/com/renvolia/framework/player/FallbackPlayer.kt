package com.renvolia.framework.player

import player.core.MediaService
import player.core.MediaSource

/**
 * FallbackPlayer (FallbackPlayer.kt)
 * Calls the internal player to ensure advertising is triggered if required
 *
 */
class FallbackPlayer : NullPlayer() {

    /**
     * Routes through internalPlay so a preroll advert can be requested before playback.
     */
    override fun play(service: MediaService, source: MediaSource) {
        Player.internalPlay(service, source)
    }
}
