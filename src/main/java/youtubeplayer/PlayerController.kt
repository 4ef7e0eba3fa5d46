package youtubeplayer

/**
 * The news detail view model's name for the YouTube view's player commands (cue, pause, full
 * screen), which the view hands over through its initialisation listener.
 */
typealias PlayerController = app.resources2.VideoPlayer
