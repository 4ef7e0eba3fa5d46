package app.theme

/**
 * Holds the primary colour.
 */
class PrimaryColor(val color: String)
