/*
 * Forwards a resolved URI to the player for playback, always flagged as a first attempt, never a
 * retry.
 */
package com.obleno.core.callbacks

import ads.companion.CompanionStreamManager
import android.net.Uri

class PlayUriCallback(private val player: CompanionStreamManager) : (Uri) -> Unit {
    override fun invoke(resolved: Uri) {
        player.playUri(resolved, isRetry = false)
    }
}
