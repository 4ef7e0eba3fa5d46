package app.location2

/**
 * Open so each provider can subclass it with its own settings.
 */
open class LocationProviderConfig {

    /**
     * Empty companion object, available as a target for extension functions.
     */
    companion object
}
