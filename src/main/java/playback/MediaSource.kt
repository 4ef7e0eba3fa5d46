package playback

/** The name the now-playing view models import for [player.core.MediaSource]. */
typealias MediaSource = player.core.MediaSource
