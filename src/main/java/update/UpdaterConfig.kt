package update

/**
 * Config object for the updater.
 */
open class UpdaterConfig {}
