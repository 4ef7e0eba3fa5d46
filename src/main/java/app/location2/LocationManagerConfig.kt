package app.location2

/**
 * Open so each manager can subclass it with its own settings.
 */
open class LocationManagerConfig {

    /**
     * Empty companion object, available as a target for extension functions.
     */
    companion object
}
