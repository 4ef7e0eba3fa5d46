package app.theme

/**
 * Holds the play bar background colour.
 */
class PlayBarBgColor(val color: String?)
