package app.config3

import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback

/**
 * Sets up a core config and reports completion through the startup callback.
 */
interface CoreConfigInitializer<Config> where Config : CoreConfig {
    val isInitialised: Boolean

    fun init(coreConfig: Config, startupCallback: AIMFrameworkStartupCallback)

    /**
     * Null until init has supplied a config source.
     */
    val appConfig: AppConfigReader?
}
