/*
 * Singleton ad module that keeps a TopicsRepository and the active ConfigTopicsPlugin in shared
 * mutable state. initialize stores the config and, when it is enabled, builds the repository on a
 * background coroutine and fetches topics before calling back. uninitialize clears both.
 * validatedConfiguration normalises the session lifetime before use.
 */
package topics.plugin

import ad.module.AdModule
import com.obleno.common.log.LogType
import com.obleno.core.topics.models.ConfigTopicsPlugin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.SdkLogger
import topics.TopicsRepository
import topics.result.TopicsResult

object TopicsPlugin : AdModule<ConfigTopicsPlugin> {
    /**
     * Lifetime bounds are in seconds, and 0 means no expiry.
     */
    const val SESSION_LIFETIME_INTERVAL_MIN = 3600L // 1 hour
    const val SESSION_LIFETIME_INTERVAL_MAX = 604800L // 7 days
    const val SESSION_LIFETIME_INTERVAL_INFINITE = 0L // session lifetime "infinite"

    /**
     * Null until an enabled initialize runs, and null again after uninitialize, so cachedTopics
     * and getCurrentTopics then return null.
     */
    internal var topicsHelper: TopicsRepository? = null

    internal var currentConfiguration = ConfigTopicsPlugin()

    override val configClass = ConfigTopicsPlugin::class

    internal val cachedTopics: TopicsResult?
        get() = topicsHelper?.getCachedTopics()

    internal suspend fun getCurrentTopics(): TopicsResult? {
        return topicsHelper?.getCurrentTopics()
    }

    override val moduleId = "topics"

    override fun uninitialize() {
        SdkLogger.log(LogType.d, "TopicsAPI", "Topics API uninitialise")
        currentConfiguration = ConfigTopicsPlugin()
        topicsHelper = null
    }

    override fun defaultConfiguration(): ConfigTopicsPlugin {
        val config = currentConfiguration
        SdkLogger.log(LogType.d, "TopicsAPI", "Topics API, default configuration enabled is ${currentConfiguration.enabled}")
        return config
    }

    override fun initialize(config: ConfigTopicsPlugin, callback: (() -> Unit)?) {
        // config is non-null, so the let always replaces the stored configuration.
        config?.let { currentConfiguration = it }
        // Nothing to set up while topics are disabled
        if (!currentConfiguration.enabled) {
            callback?.invoke()
            return
        }
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch(CoroutineExceptionHandler { _, _ ->
            // Topics are best effort, so failures are not propagated
        }) {
            // An existing repository is kept, so a later config does not rebuild it until
            // uninitialize clears it; the callback runs on a Default thread after the fetch.
            topicsHelper = topicsHelper ?: TopicsRepository(currentConfiguration)
            topicsHelper?.getCurrentTopics()
            callback?.invoke()
        }
    }

    override fun validatedConfiguration(config: Any?): ConfigTopicsPlugin {
        val configTopics = if (config is ConfigTopicsPlugin) {
            // Non-positive lifetimes become 0, and all others are clamped: 60 becomes 3600,
            // 1000000 becomes 604800, and 7200 is kept.
            config.copy(
                sessionLifetime = if (config.sessionLifetime <= 0L) 0L
                else config.sessionLifetime.coerceIn(SESSION_LIFETIME_INTERVAL_MIN, SESSION_LIFETIME_INTERVAL_MAX)
            )
        } else {
            currentConfiguration
        }
        SdkLogger.log(LogType.d, "TopicsAPI", "Topics API, validate configuration enabled is ${configTopics.enabled}")
        return configTopics
    }
}
