package datacollector

import ad.module.AdModule
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.zc.model.ZCConfigGeneral
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.datacollector.config.ConfigAccelerometer
import com.obleno.datacollector.config.ConfigDataCollector
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.config.ConfigEndpoints
import com.obleno.datacollector.config.ConfigGyroscope
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.config.ConfigProfile
import com.obleno.datacollector.config.ConfigSelfDeclared
import com.obleno.datacollector.config.ConfigTracking
import eventbus.EventBus
import app.sdk.core.AppContextHolder
import app.zc.ZcConfigHolder
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import receiver.RouterReceiver
import telroro.DynamicSender
import telroro.OutsidePollingCollector
import telroro.ProfileCollector
import telroro.SelfDeclaredClient
import telroro.TrackingCollector

internal object DataCollectorManager : AdModule<ConfigDataCollector> {

    internal var profileCollector: ProfileCollector? = null
    internal var trackingCollector: TrackingCollector? = null
    internal var selfDeclaredCollector: SelfDeclaredClient? = null
    internal var dynamicCollector: DynamicSender? = null
    internal var pollingCollectorGroup: OutsidePollingCollector? = null
    internal val routerReceiver: EventBus.EventListener2 = RouterReceiver()
    var disableDataCollection: Boolean = false
        set(value) {
            // Setting the same value again does nothing, so repeated calls never re-register on
            // the event bus or rebuild collectors.
            if (field != value) {
                field = value
                // Before initialize runs, only the flag is stored; initialize reads it later and
                // decides whether to register and start collectors.
                if (isInitialized.get()) {
                    if (value) {
                        // stop all collectors and unregister from events
                        invalidateAllCollectingBasedOnCurrentConfig(config.copy(enabled = false))
                        EventBus.unregister("obleno-data-collector")
                    } else {
                        // register to events, restart the collectors and make the profile call once
                        EventBus.register("obleno-data-collector", routerReceiver)
                        // Collectors must be rebuilt before the profile call, because
                        // profileCollector is null until invalidateProfileCollector creates it.
                        invalidateAllCollectingBasedOnCurrentConfig(config)
                        // The profile call is made at most once per initialization;
                        // hasFiredProfileCall is cleared only by uninitialize or reInit, so
                        // toggling collection off and on does not repeat it.
                        if (!hasFiredProfileCall.get()) {
                            hasFiredProfileCall.set(true)
                            profileCollector?.makeProfileCall()
                        }
                    }
                }
            }
        }
    internal val hasFiredProfileCall = AtomicBoolean(false)
    override val moduleId = "dataCollector"
    override val configClass = ConfigDataCollector::class
    private var config = ConfigDataCollector()
    internal val isInitialized = AtomicBoolean(false)
    private var zcGeneralConfig: ZCConfigGeneral = ZCConfigGeneral()

    override fun defaultConfiguration(): ConfigDataCollector {
        return ConfigDataCollector()
    }

    override fun initialize(config: ConfigDataCollector, callback: (() -> Unit)?) {
        // A second initialize keeps the first config and ignores the new one, but still invokes
        // the callback so callers are never left waiting.
        if (isInitialized.get()) {
            callback?.invoke()
            return
        }
        // The flag is set before any collector work so that the disableDataCollection setter, if
        // triggered during start-up, acts on the live state.
        isInitialized.set(true)
        DataCollectorManager.config = config ?: ConfigDataCollector()
        // The general ZC config is read once here; location and motion-activity settings used by
        // the tracking and polling collectors stay fixed until the next initialize.
        this.zcGeneralConfig = ZcConfigHolder.zcConfig.general
        if (!disableDataCollection) {
            EventBus.register("obleno-data-collector", routerReceiver)
            invalidateAllCollectingBasedOnCurrentConfig(DataCollectorManager.config)
            if (!hasFiredProfileCall.get()) {
                hasFiredProfileCall.set(true)
                profileCollector?.makeProfileCall()
            }
            callback?.invoke()
        } else {
            callback?.invoke()
        }
    }

    override fun uninitialize() {
        if (!isInitialized.get()) {
            return
        }
        isInitialized.set(false)
        hasFiredProfileCall.set(false)
        // When collection was already disabled, the setter has already stopped the collectors and
        // unregistered, so doing it again is skipped.
        if (!disableDataCollection) {
            invalidateAllCollectingBasedOnCurrentConfig(config.copy(enabled = false))
            EventBus.unregister("obleno-data-collector")
        }
    }

    /**
     * Resets the module to a fresh state: after this, initialize behaves as on first use, with
     * collection enabled and the default config.
     */
    internal fun reInit() {
        uninitialize()
        // uninitialize has already cleared isInitialized, so this assignment only stores the flag
        // and starts or stops nothing.
        disableDataCollection = false
        hasFiredProfileCall.set(false)
        isInitialized.set(false)
        config = ConfigDataCollector()
    }

    // clamps every count, duration, interval and frequency into its allowed range
    override fun validatedConfiguration(config: Any?): ConfigDataCollector {
        // Any argument that is not a ConfigDataCollector falls through to the default config at
        // the end.
        val disClass = config as? ConfigDataCollector
        if (disClass != null) {
            // Each value is clamped, not rejected; for example a maxUploadSamplesCount of 100
            // becomes 225 and one of 20000 becomes 13500.
            val maxUploadSamplesCount =
                disClass.endpoints.dynamic.maxUploadSamplesCount.coerceAtLeast(
                    DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MIN
                ).coerceAtMost(DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MAX)
            val collectDuration =
                disClass.endpoints.dynamic.collectDuration.coerceAtLeast(DYNAMIC_COLLECT_DURATION_MIN)
                    .coerceAtMost(DYNAMIC_COLLECT_DURATION_MAX)
            val cycleInterval =
                disClass.endpoints.dynamic.cycleInterval.coerceAtLeast(DYNAMIC_CYCLE_INTERVAL_MIN)
                    .coerceAtMost(DYNAMIC_CYCLE_INTERVAL_MAX)
            val accelerometerFrequency =
                disClass.endpoints.dynamic.accelerometer.frequency.coerceAtLeast(
                    DYNAMIC_ACCELEROMETER_FREQUENCY_MIN
                ).coerceAtMost(DYNAMIC_ACCELEROMETER_FREQUENCY_MAX)
            val gyroscopeFrequency =
                disClass.endpoints.dynamic.gyroscope.frequency.coerceAtLeast(DYNAMIC_GYROSCOPE_FREQUENCY_MIN)
                    .coerceAtMost(DYNAMIC_GYROSCOPE_FREQUENCY_MAX)
            val minUploadInterval =
                disClass.endpoints.tracking.minUploadInterval.coerceAtLeast(TRACKING_MIN_UPLOAD_INTERVAL_MIN)
                    .coerceAtMost(TRACKING_MIN_UPLOAD_INTERVAL_MAX)
            val pollingUploadInterval =
                disClass.endpoints.polling.uploadInterval.coerceAtLeast(POLLING_UPLOAD_INTERVAL_MIN)
                    .coerceAtMost(POLLING_UPLOAD_INTERVAL_MAX)
            val adBreakInterval =
                disClass.endpoints.polling.adBreakInterval.coerceAtLeast(POLLING_AD_BREAK_INTERVAL_MIN)
                    .coerceAtMost(POLLING_AD_BREAK_INTERVAL_MAX)
            val baseUrlTemp = try {
                URL(disClass.baseURL)
                disClass.baseURL
            } catch (e: Exception) {
                ""
            }
            return ConfigDataCollector(
                enabled = disClass.enabled,
                baseURL = baseUrlTemp,
                endpoints = ConfigEndpoints(
                    profile = disClass.endpoints.profile,
                    dynamic = ConfigDynamic(
                        enabled = disClass.endpoints.dynamic.enabled,
                        dataFormat = disClass.endpoints.dynamic.dataFormat,
                        maxUploadSamplesCount = maxUploadSamplesCount,
                        collectDuration = collectDuration,
                        cycleInterval = cycleInterval,
                        accelerometer = ConfigAccelerometer(
                            frequency = accelerometerFrequency
                        ),
                        gyroscope = ConfigGyroscope(
                            frequency = gyroscopeFrequency
                        )
                    ),
                    tracking = ConfigTracking(
                        enabled = disClass.endpoints.tracking.enabled,
                        dataFormat = disClass.endpoints.tracking.dataFormat,
                        minUploadInterval = minUploadInterval
                    ),
                    polling = ConfigPolling(
                        enabled = disClass.endpoints.polling.enabled,
                        dataFormat = disClass.endpoints.polling.dataFormat,
                        uploadInterval = pollingUploadInterval,
                        adBreakInterval = adBreakInterval
                    ),
                    selfDeclared = ConfigSelfDeclared(
                        enabled = disClass.endpoints.selfDeclared.enabled,
                        dataFormat = disClass.endpoints.selfDeclared.dataFormat
                    )
                )
            )
        }
        return ConfigDataCollector()
    }

    /**
     * Rebuilds every collector from the given config; with enabled = false each one is cleaned up
     * and left null.
     */
    internal fun invalidateAllCollectingBasedOnCurrentConfig(currentConfig: ConfigDataCollector) {
        if (currentConfig.enabled) {
            invalidateSelfDeclaredCollector(
                baseUrl = currentConfig.baseURL,
                configSelfDeclared = currentConfig.endpoints.selfDeclared
            )
            invalidateProfileCollector(
                baseUrl = currentConfig.baseURL,
                configProfile = currentConfig.endpoints.profile
            )
            invalidateDynamicCollector(
                baseUrl = currentConfig.baseURL,
                configDynamic = currentConfig.endpoints.dynamic
            )
            invalidateTrackingCollector(
                baseUrl = currentConfig.baseURL,
                configTracking = currentConfig.endpoints.tracking,
                configLocation = zcGeneralConfig.location
            )
            invalidatePollingCollector(
                baseUrl = currentConfig.baseURL,
                configPolling = currentConfig.endpoints.polling,
                zcConfigMotionActivity = zcGeneralConfig.motionActivity
            )
        } else {
            // An empty base URL is passed here because disabled collectors are never constructed,
            // so the URL is not used.
            invalidateSelfDeclaredCollector(
                baseUrl = "",
                configSelfDeclared = currentConfig.endpoints.selfDeclared.copy(enabled = false)
            )
            invalidateProfileCollector(
                baseUrl = "",
                configProfile = currentConfig.endpoints.profile.copy(enabled = false)
            )
            invalidateDynamicCollector(
                baseUrl = "",
                configDynamic = currentConfig.endpoints.dynamic.copy(enabled = false)
            )
            invalidateTrackingCollector(
                baseUrl = "",
                configTracking = currentConfig.endpoints.tracking.copy(enabled = false),
                configLocation = zcGeneralConfig.location
            )
            invalidatePollingCollector(
                baseUrl = "",
                configPolling = currentConfig.endpoints.polling.copy(enabled = false),
                zcConfigMotionActivity = zcGeneralConfig.motionActivity
            )
        }
    }

    /**
     * Unlike the dynamic, tracking and polling collectors, the self-declared and profile
     * collectors have no cleanup call; the old instance is simply replaced.
     */
    internal fun invalidateSelfDeclaredCollector(baseUrl: String, configSelfDeclared: ConfigSelfDeclared) {
        selfDeclaredCollector = if (configSelfDeclared.enabled) {
            SelfDeclaredClient(baseURL = baseUrl, zcConfigSelfDeclared = configSelfDeclared)
        } else null
    }

    internal fun invalidateProfileCollector(baseUrl: String, configProfile: ConfigProfile) {
        profileCollector = if (configProfile.enabled) ProfileCollector(
            baseUrl = baseUrl,
            configProfile = configProfile
        ) else null
    }

    internal fun invalidateDynamicCollector(baseUrl: String, configDynamic: ConfigDynamic) {
        // The previous sender is cleaned up before being replaced, so two senders never collect at
        // once.
        dynamicCollector?.cleanup()
        dynamicCollector = if (configDynamic.enabled) {
            DynamicSender(
                baseUrl = baseUrl,
                config = configDynamic,
                context = AppContextHolder.applicationContext
            ).apply {
                startCollecting()
            }
        } else null
    }

    internal fun invalidateTrackingCollector(
        baseUrl: String,
        configTracking: ConfigTracking,
        configLocation: ZCConfigLocation
    ) {
        trackingCollector?.cleanup()
        // Tracking needs both its own endpoint flag and the ZC location flag; either one being off
        // leaves trackingCollector null.
        trackingCollector = if (configTracking.enabled && configLocation.enabled) {
            TrackingCollector(
                baseUrl = baseUrl,
                config = configTracking,
                configLocation = configLocation
            ).apply {
                startCollecting()
            }
        } else null
    }

    internal fun invalidatePollingCollector(
        baseUrl: String,
        configPolling: ConfigPolling,
        zcConfigMotionActivity: ZCConfigMotionActivity
    ) {
        // Cleanup happens on every call, even when the new config is disabled, so disabling always
        // stops the running poller.
        pollingCollectorGroup?.cleanup()
        pollingCollectorGroup = if (configPolling.enabled) {
            OutsidePollingCollector(
                baseURL = baseUrl,
                configPolling = configPolling,
                zcConfigMotionActivity = zcConfigMotionActivity
            ).apply {
                startCollecting()
            }
        } else null
    }

    override fun activityOnDestroy() {
        super.activityOnDestroy()
    }

    // analytics

    internal fun analyticsLogStart(collectorName: String) {
        val metadata = mutableMapOf<String, Any>()
        metadata["collector"] = collectorName
        val event = AnalyticsEvent(
            name = "data-collector-will-start",
            category = "SONAR",
            level = AnalyticsCollector.Level.INFO,
            info = metadata
        )
        // When no analytics instance is set, the event is dropped silently.
        AppContextHolder.analytics?.log(event)
    }

    internal fun analyticsLogFinish(collectorName: String) {
        val metadata = mutableMapOf<String, Any>()
        metadata["collector"] = collectorName
        val event = AnalyticsEvent(
            name = "data-collector-finished",
            category = "SONAR",
            level = AnalyticsCollector.Level.INFO,
            info = metadata
        )
        AppContextHolder.analytics?.log(event)
    }

    internal fun analyticsLogError(error: SDKError.SDKErrorCode?, collectorName: String) {
        val metadata = mutableMapOf<String, Any>()
        metadata["collector"] = collectorName
        // A null error code still logs the event, just without the "error" entry in the metadata.
        if (error != null) {
            metadata["error"] = error.rawValue.toString()
        }
        val event = AnalyticsEvent(
            name = "data-collector-error",
            category = "SONAR",
            level = AnalyticsCollector.Level.ERROR,
            info = metadata
        )
        AppContextHolder.analytics?.log(event)
    }

    /**
     * Durations and intervals appear to be in seconds: 3600.0 is one hour and 86400.0 one day.
     */
    private const val DYNAMIC_COLLECT_DURATION_MIN = 10.0
    private const val DYNAMIC_COLLECT_DURATION_MAX = 3600.0
    private const val DYNAMIC_CYCLE_INTERVAL_MIN = 10.0
    private const val DYNAMIC_CYCLE_INTERVAL_MAX = 86400.0
    private const val DYNAMIC_ACCELEROMETER_FREQUENCY_MIN = 0
    private const val DYNAMIC_ACCELEROMETER_FREQUENCY_MAX = 200
    private const val DYNAMIC_GYROSCOPE_FREQUENCY_MIN = 0
    private const val DYNAMIC_GYROSCOPE_FREQUENCY_MAX = 200
    /**
     * The minimum is 225 samples and the maximum 60 times that, 13500.
     */
    private const val DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MIN = 15 * 15 // 3 * 5 * 1 * 15
    private const val DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MAX = 15 * 15 * 60
    private const val TRACKING_MIN_UPLOAD_INTERVAL_MIN = 10.0
    private const val TRACKING_MIN_UPLOAD_INTERVAL_MAX = 3600.0
    private const val POLLING_UPLOAD_INTERVAL_MIN = 5.0
    private const val POLLING_UPLOAD_INTERVAL_MAX = 3600.0
    /**
     * The ad-break interval may go as low as 0.1, far below the 5.0 floor for the polling upload
     * interval.
     */
    private const val POLLING_AD_BREAK_INTERVAL_MIN = 0.1
    private const val POLLING_AD_BREAK_INTERVAL_MAX = 3600.0
    internal const val SCHEMA_VERSION = 2
}
