package app.zc

import android.content.Context
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.config.ZcConfigLoadCallback
import com.obleno.core.topics.models.TopicsCacheTypeJsonAdapter
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.internal.AnalyticsLevelMoshiAdapter
import com.obleno.core.zc.model.ZCConfig
import com.obleno.core.zc.model.ZCConfigGeneral
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import ad.module.ModuleConfiguration
import ad.module.ModuleRegistry
import app.core.misc.HttpRequest
import app.sdk.core.AppContextHolder
import logging.SdkLogger
import rad.control.RadController

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ZcConfigHolder {

    /**
     * List of registered listeners for ZC configuration updates.
     */
    private val listeners = arrayListOf<ZcConfigListener>()

    /**
     * The current configuration represented by [ZCConfig].
     */
    var zcConfig = ZCConfig()
        internal set

    /**
     * The current installation ID.
     */
    var installationId: String? = null
        internal set

    /**
     * Moshi instance for parsing the configuration [ZCConfig].
     */
    private val moshi = Moshi.Builder()
        .add(AnalyticsLevelMoshiAdapter())
        .add(TopicsCacheTypeJsonAdapter())
        .build()

    /**
     * Name of the shared preferences file where the JSON configuration is stored.
     */
    internal const val prefFilename = "zc.json"

    /**
     * Name of the key which contains the stored JSON config in [prefFilename].
     */
    internal const val prefName = "zcConfig"

    /**
     * Minimum allowed value in [ZCConfigLocation.maxPrecisionDecimals].
     */
    const val GENERAL_MAX_PRECISION_DECIMALS_MIN = 0

    /**
     * Maximum allowed value in [ZCConfigLocation.maxPrecisionDecimals].
     */
    const val GENERAL_MAX_PRECISION_DECIMALS_MAX = 20

    /**
     * The currently running config HTTP request.
     */
    private var pendingRequest: HttpRequest? = null

    /**
     * Number of times an installation ID was set. Used to pick the event type delivered to
     * listeners.
     */
    private var updateCount = 0

    /**
     * Adds a listener to the ZC holder to receive any change of the current
     * ZC configuration. If the ZC has been already updated before adding the listener use the
     * [shouldReplayLastValue] parameter to deliver directly an event for the current state when
     * added.
     *
     * @param listener The listener which should receive the ZC updates
     * @param shouldReplayLastValue If set to true, directly informs the listener of the current
     * state.
     *
     * @return True if added, otherwise false.
     */
    fun addListener(listener: ZcConfigListener, shouldReplayLastValue: Boolean = false): Boolean {
        synchronized(listeners) {
            if (listeners.contains(listener)) {
                // A duplicate listener is refused and gets no replay, even if
                // shouldReplayLastValue is true.
                return false
            }

            listeners.add(listener)

            if (shouldReplayLastValue) {
                // Replay sends INITIALIZED only while no setInstallationId call has been made.
                // After the first call, updateCount is already 1, so replay sends UPDATED.
                val type = if (updateCount == 0) ZCEventType.INITIALIZED else ZCEventType.UPDATED
                // The callback runs while the lock is held.
                listener.onReceiveZCEvent(zcConfig, type)
            }

            return true
        }
    }

    /**
     * Sets up the ZC holder and it's modules with the default configuration. Next, it checks
     * for an existing cached JSON ZC representation and refreshes the local ZC in case one is found.
     */
    fun initialize() {
        // Defaults are set first so that a missing or unparsable cache still leaves every module
        // configured.
        zcConfig.modules = getDefaultConfigForModules()

        SdkLogger.log(LogType.d, "ZcConfig", "ZC-default")

        loadFromCache()
    }

    /**
     * Cleans up the current state of the ZC holder, clearing listeners and the default
     * configuration for all modules, and removes the cached JSON representation.
     */
    internal fun cleanupStorageAndMemory() {
        cleanup()
        // clear() removes every key in the zc.json file, and commit() writes synchronously.
        // Nothing is written when there is no application context.
        AppContextHolder.applicationContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)?.edit()?.clear()?.commit()
    }

    /**
     * Cleans up the current state of the ZC holder, clearing listeners and the default
     * configuration without removing the cached JSON representation.
     */
    fun cleanup() {
        pendingRequest?.cancel()
        pendingRequest = null

        synchronized(listeners) {
            listeners.clear()
        }

        // updateCount is not reset here, so later notifications stay UPDATED unless reinit runs.
        installationId = null
        zcConfig = ZCConfig()
        zcConfig.modules = getDefaultConfigForModules()
    }

    /**
     * Reinitializes the current state of the ZC holder, clearing listeners and setting a default
     * ZC configuration. However it will load the cached JSON representation.
     */
    internal fun reinit() {
        installationId = null
        zcConfig = ZCConfig()
        zcConfig.modules = getDefaultConfigForModules()

        listeners.clear()
        pendingRequest = null
        // Resetting the count makes the next setInstallationId call notify with INITIALIZED.
        updateCount = 0

        loadFromCache()
    }

    /**
     * Removes the specified listener from the list of listeners to receive ZC updates.
     *
     * @param listener The listener to remove.
     *
     * @return True if the removal was successful. False if the listener wasn't registered or it
     * could not remove it otherwise.
     */
    fun removeListener(listener: ZcConfigListener): Boolean {
        return synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * Starts loading the ZC for the given [value] if it is not null. Otherwise reports an error,
     * notifies the ZC listeners and invokes [completionBlock] with false.
     *
     * @param value The installation ID to use for fetching the ZC.
     * @param completionBlock Invoked with the outcome; false if [value] is null.
     */
    fun setInstallationId(value: String?, completionBlock: ((Boolean) -> Unit)?) {
        val currentInstallId = value
        // Post-increment: the first call after startup or reinit gets 0 and later calls get 1, 2,
        // and so on. The count rises even when value is null.
        val currentUpdateCount = updateCount++

        if (currentInstallId != null) {
            // The installation ID is placed into the URL path as given.
            val url = String.format("https://zc.obleno.com/adsdk/%s.json", currentInstallId)

            // Only the latest request is kept; a previous one is cancelled before being replaced.
            pendingRequest?.cancel()
            pendingRequest = HttpRequest(url, Utils.HttpMethodEnum.GET, null, null, 3000)

            pendingRequest?.execute(ZcConfigLoadCallback(currentInstallId, currentUpdateCount, completionBlock, currentInstallId))
        } else {
            // Logs the stored installationId, not the null argument. Listeners are still notified,
            // with the unchanged config.
            logZcLoadError(false, installationId, SDKError.SDKErrorCode.MISSING_INSTALLATION_ID)
            notifyListeners(currentUpdateCount)
            completionBlock?.invoke(false)
        }
    }

    /**
     * Calls [setInstallationId] and suspends until its completion block is invoked.
     *
     * @param value The installation ID to set.
     *
     * @return The value passed to the completion block.
     */
    suspend fun setSyncedInstallationId(value: String?) = suspendCoroutine<Boolean> {
        // Suspends until the completion block runs, then resumes with its Boolean.
        setInstallationId(value) { result ->
            it.resume(result)
        }
    }

    /**
     * Reads the ZC config from the cache and updates the global ZC config to it. In case
     * that either JSON object is malformed or do not exists, reports an error analytics event.
     */
    private fun loadFromCache() {
        val jsonStringFromCache =
            AppContextHolder.applicationContext
                ?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
                ?.getString(prefName, null)

        val configFromCache = jsonStringFromCache?.let {
            parseConfig(it)
        }

        if (configFromCache != null) {
            SdkLogger.log(LogType.d, "ZcConfig", "\"ZC from Cache")

            zcConfig = updateConfigForModules(configFromCache)

            // This can be null here, because initialize and reinit run before any installation ID
            // is stored. In that case the event omits the key.
            val currentInstallId = installationId

            logZcLoadOk(true, currentInstallId)

            // Set only when a cached config parsed. Otherwise RadController.disabled keeps its
            // previous value.
            RadController.disabled = !zcConfig.podcast.rad.enabled
        } else {
            // This same code covers both a missing entry and JSON that failed to parse.
            logZcLoadError(true, installationId, SDKError.SDKErrorCode.ZC_SHARED_PREFERENCES_NOT_FOUND)
        }
    }

    /**
     * Parses the given JSON representation of the [ZCConfig] object into model objects for
     * better handling.
     *
     * @param jsonString The JSON string to parse.
     *
     * @return Returns a parsed ZC configuration if possible, otherwise null.
     */
    internal fun parseConfig(jsonString: String): ZCConfig? =
        try {
            val jsonAdapter = moshi.adapter(ZCConfig::class.java)

            jsonAdapter.fromJson(jsonString)?.let {
                // Clamps to 0..20. For example, 25 becomes 20 and -3 becomes 0.
                val precision = it.general.location.maxPrecisionDecimals.coerceAtMost(GENERAL_MAX_PRECISION_DECIMALS_MAX)
                    .coerceAtLeast(GENERAL_MAX_PRECISION_DECIMALS_MIN)
                // Clamps to 0..100, with the lower bound taken from the precision minimum (0). For
                // example, 150 becomes 100.
                val numberOfActivities = it.general.motionActivity.maxNumberOfActivities.coerceAtMost(100)
                    .coerceAtLeast(GENERAL_MAX_PRECISION_DECIMALS_MIN)

                // Only these fields carry over from the parsed object. The module entries are
                // replaced by the typed configurations from parseModules.
                ZCConfig(
                    ZCConfigGeneral(
                        ZCConfigLocation(
                            it.general.location.enabled,
                            precision,
                        ),
                        ZCConfigMotionActivity(
                            numberOfActivities
                        ),
                        it.general.sessionIdLifetime,
                        it.general.userAgentType,
                    ),
                    modules = parseModules(it),
                    analytics = it.analytics,
                    podcast = it.podcast,
                )
            }
        } catch (exception: Exception) {
            // Any exception gives null, including one thrown from a module's
            // validatedConfiguration. The cache load then reports the same error as a missing
            // entry.
            println("error parsing ZC $exception")
            null
        }

    /**
     * Fills in the default configuration for every module that has none in [config].
     *
     * @param config The config object to take the values from.
     *
     * @return A new [ZCConfig] object with a configuration for every module.
     */
    internal fun updateConfigForModules(config: ZCConfig): ZCConfig {
        val modules = mutableMapOf<String, Any>()
        ModuleRegistry.modulesMap.values.forEach { module ->
            modules[module.moduleId] = config.modules[module.moduleId] ?: module.defaultConfiguration()
        }

        return ZCConfig(
            general = config.general,
            modules = modules,
            analytics = config.analytics,
            podcast = config.podcast,
        )
    }

    /**
     * Parses the current modules configuration for each available module and returns a
     * type safe module configuration accordingly.
     *
     * @return Returns a [Map] with the module ID as [String] key and the module configuration
     * as [ModuleConfiguration] value.
     */
    private fun parseModules(config: ZCConfig): Map<String, ModuleConfiguration> {
        val modules = mutableMapOf<String, ModuleConfiguration>()

        ModuleRegistry.modulesMap.values.forEach { module ->
            val json = config.modules[module.moduleId]

            // Entries that are not JSON objects are skipped, so the module is absent from the
            // result. updateConfigForModules later fills in its default.
            if (json !is Map<*, *>) {
                return@forEach
            }

            val mapJsonAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java,
            ))
            // The untyped map is written back to JSON so that the module's own config class
            // adapter can parse it.
            val typeFreeJson = mapJsonAdapter.toJson(json)

            val jsonAdapter = moshi.adapter(module.configClass.java)

            // If this parse returns null, the module is left out.
            jsonAdapter.fromJson(typeFreeJson)?.let { configuration ->
                modules[module.moduleId] = module.validatedConfiguration(configuration)
            }
        }

        return modules.toMap()
    }

    /**
     * Creates the default configuration for each available module and returns a map with all of
     * the modules.
     *
     * @return The default configuration of each module as a map.
     */
    internal fun getDefaultConfigForModules(): Map<String, Any> {
        val modules = mutableMapOf<String, Any>()
        ModuleRegistry.modulesMap.values.forEach { module ->
            modules[module.moduleId] = module.defaultConfiguration()
        }
        // toMap returns a read-only copy, so callers cannot change the holder's map.
        return modules.toMap()
    }

    /**
     * Notifies listeners about the current state of [zcConfig].
     *
     * @param currentUpdateCount The current update count to deliver a matching event.
     */
    internal fun notifyListeners(currentUpdateCount: Int) {
        SdkLogger.log(LogType.d, "ZcConfig", zcConfig.toString())

        synchronized(listeners) {
            // Iterates over a snapshot, so a callback may add or remove listeners on this thread.
            // Changes apply from the next notification on.
            listeners.toList().forEach {
                // Only a count of 0 maps to INITIALIZED. Every later call gives UPDATED, whatever
                // the outcome.
                val type = if (currentUpdateCount == 0) ZCEventType.INITIALIZED else ZCEventType.UPDATED

                it.onReceiveZCEvent(zcConfig, type)
            }
        }
    }

    /**
     * Stores the given JSON representation of the ZC in the shared preferences.
     *
     * @param jsonString The JSON string to store.
     *
     * @return True if the value was committed, otherwise false.
     */
    internal fun saveToSharedPreferences(jsonString: String?): Boolean {
        return AppContextHolder.applicationContext
            ?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
            ?.edit()
            ?.putString(prefName, jsonString)
            ?.commit() ?: false
    }

    /**
     * Reports a successful load of the ZC.
     *
     * @param fromCache True if the ZC came from cache.
     * @param installationId The current installation ID.
     */
    internal fun logZcLoadOk(fromCache: Boolean, installationId: String?) {
        val properties = mutableMapOf<String, Any>(
            "fromCache" to fromCache
        )
        // The properties map cannot hold null, so the key is added only when an ID exists.
        if (installationId != null) {
            properties["installationId"] = installationId
        }

        AppContextHolder.analytics?.log(AnalyticsEvent(
            "zc-load-ok",
            "ZC",
            AnalyticsCollector.Level.INFO,
            properties,
        ))
    }

    /**
     * Reports an error while loading the ZC.
     *
     * @param fromCache True if the ZC came from cache.
     * @param installationId The current installation ID.
     * @param code The code of the error.
     */
    internal fun logZcLoadError(fromCache: Boolean, installationId: String?, code: SDKError.SDKErrorCode) {
        val properties = mutableMapOf<String, Any>(
            "fromCache" to fromCache,
            "error" to code.rawValue.toString(),
        )
        if (installationId != null) {
            properties["installationId"] = installationId
        }

        AppContextHolder.analytics?.log(AnalyticsEvent(
            "zc-load-error",
            "ZC",
            AnalyticsCollector.Level.ERROR,
            properties,
        ))
    }
}
