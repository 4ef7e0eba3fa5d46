/*
 * Passes the player's volume to updateVolume, falling back to 100 when there is no player.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup

internal val SyncVolume: suspend AdDownloadSetup.() -> Unit = {
    updateVolume(player?.volume ?: 100f)
}
