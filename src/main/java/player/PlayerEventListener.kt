package player

/** The name the hero view models import for [player.core.PlayerEventListener]. */
typealias PlayerEventListener = player.core.PlayerEventListener
