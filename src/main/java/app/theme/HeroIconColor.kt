package app.theme

/**
 * Holds the hero icon colour.
 */
class HeroIconColor(val color: Int)
