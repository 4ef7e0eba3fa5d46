/*
 * Initialisation contract for a CoreConfiguration subtype with a startup callback, plus an
 * initialised check and an optional AppConfigReader.
 */
package app.config3

import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import config.CoreConfiguration as CoreConfig

interface CoreConfigInitializer<Config> where Config : CoreConfig {
    fun isInitialised(): Boolean

    fun init(coreConfig: Config, startupCallback: AIMFrameworkStartupCallback)

    val appConfig: AppConfigReader?
}
