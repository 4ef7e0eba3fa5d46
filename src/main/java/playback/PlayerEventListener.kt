package playback

/** The name the now-playing view models import for [player.core.PlayerEventListener]. */
typealias PlayerEventListener = player.core.PlayerEventListener
