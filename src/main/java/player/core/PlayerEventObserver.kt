package player.core

/** The stream test helper's name for a [PlayerEventListener] it registers on the player. */
typealias PlayerEventObserver = PlayerEventListener
