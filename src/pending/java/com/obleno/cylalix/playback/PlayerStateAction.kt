/*
 * Passes one player state change to the CYLALIX video tracker, as a suspendable step.
 */
package com.obleno.cylalix.playback

import com.obleno.cylalix.model.PlayerState
import cylalix.video.CylalixVideoTracker

class PlayerStateAction(
    private val tracker: CylalixVideoTracker,
    private val state: PlayerState
) {

    suspend fun perform() {
        tracker.processPlayerState(state)
    }
}
