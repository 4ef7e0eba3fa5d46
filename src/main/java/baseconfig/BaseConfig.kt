package baseconfig

/**
 * Base of a framework module's settings (the alarm module's AlarmConfig); holds no fields itself.
 */
open class BaseConfig
