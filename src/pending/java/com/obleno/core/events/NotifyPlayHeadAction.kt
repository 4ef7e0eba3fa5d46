package com.obleno.core.events

import player.Player2

/** Notifies listeners of the play head, with the player's duration or 0.0 when unknown. */
internal fun notifyPlayHeadAction(player: Player2, playHead: Double) {
    // Duration is read again for each listener. An unknown duration is reported as 0.0.
    for (l in player.listeners) l.onPlayHeadReport(player, playHead, player.player.duration ?: 0.0)
}
