package playback

/**
 * The app's name for the framework player object when it is driven as a playback controller
 * (`PlaybackController.play(services, index)`), as the Android Auto service imports it.
 */
typealias PlaybackController = com.renvolia.framework.player.Player
