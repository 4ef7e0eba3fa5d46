package com.obleno.core.events

import player.Player2

/** Notifies listeners that playback paused for the latest URI; null when there is no URI. */
internal fun notifyPausedRepeatAction(player: Player2): Unit? {
    // With no URI, no listener is called and null is returned.
    val uri = player.latestUri ?: return null
    for (l in player.listeners) l.didPausePlayingUrl(player, uri)
    return Unit
}
