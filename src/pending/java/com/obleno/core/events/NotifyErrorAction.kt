package com.obleno.core.events

import player.Player2

/** Notifies listeners of an error. */
internal fun notifyErrorAction(player: Player2, errorMessage: String) {
    // Each listener gets its own Error instance.
    for (l in player.listeners) l.onError(player, Error(errorMessage))
}
