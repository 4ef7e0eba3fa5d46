package video

/**
 * The screens' name for the video module's provider of player views, [app.video.VideoViewProvider].
 */
typealias VideoViewProvider = app.video.VideoViewProvider
