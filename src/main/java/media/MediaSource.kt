package media

/** The name the play bar and live indicator view models import for [player.core.MediaSource]. */
typealias MediaSource = player.core.MediaSource
