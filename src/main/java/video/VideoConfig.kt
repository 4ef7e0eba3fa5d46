package video

/**
 * The app's name for the video module's config, [app.video.PlayerConfig] (VideoViewProvider.config).
 */
typealias VideoConfig = app.video.PlayerConfig
