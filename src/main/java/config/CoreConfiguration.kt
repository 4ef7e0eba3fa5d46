package config

/**
 * Base type of the configuration handed to the framework core; a core initialiser is typed by the
 * configuration it accepts.
 */
interface CoreConfiguration
