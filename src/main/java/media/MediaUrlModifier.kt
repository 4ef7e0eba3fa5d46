package media

/**
 * The app's name for [player.core.MediaUrlTransformer]: rewrites a stream URL before playback
 * (PlayerConfig.bearerMediaURLTransformer).
 */
typealias MediaUrlModifier = player.core.MediaUrlTransformer
