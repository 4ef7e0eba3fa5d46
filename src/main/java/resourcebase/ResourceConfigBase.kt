package resourcebase

/**
 * Base for the configuration of a resource manager; the framework's ResourceConfig adds its own
 * settings and default instance on top of it.
 */
open class ResourceConfigBase
