package com.obleno.core.zc.model

import com.obleno.common.analytics.AnalyticsCollector
import com.squareup.moshi.JsonClass

/**
 * The SDK's remote (ZC) configuration. A default instance stands until a cached or fetched one
 * replaces it; [modules] holds each module's configuration by module ID.
 */
@JsonClass(generateAdapter = true)
data class ZCConfig(
    val general: ZCConfigGeneral = ZCConfigGeneral(),
    var modules: Map<String, Any> = emptyMap(),
    val analytics: ZCConfigAnalytics = ZCConfigAnalytics(),
    val podcast: ZCConfigPodcast = ZCConfigPodcast(),
)

/**
 * [sessionIdLifetime] is in seconds, as the session manager reads it (0 keeps the id in memory
 * only); [userAgentType] picks the user agent sent with requests ("webWithAppInfo" adds the app).
 */
data class ZCConfigGeneral(
    val location: ZCConfigLocation = ZCConfigLocation(),
    val motionActivity: ZCConfigMotionActivity = ZCConfigMotionActivity(),
    val sessionIdLifetime: Long = 0,
    val userAgentType: String = "web",
)

/**
 * [maxPrecisionDecimals] is clamped by the holder to 0..20 when a config is parsed.
 */
data class ZCConfigLocation(
    val enabled: Boolean = false,
    val maxPrecisionDecimals: Int = 20,
)

/**
 * [maxNumberOfActivities] is clamped by the holder to 0..100 when a config is parsed.
 */
data class ZCConfigMotionActivity(
    val maxNumberOfActivities: Int = 100,
)

/**
 * Events at [level] and above are reported.
 */
data class ZCConfigAnalytics(
    val level: AnalyticsCollector.Level = AnalyticsCollector.Level.ERROR,
)

data class ZCConfigPodcast(
    val disableClientSideReporting: Boolean = false,
    val rad: ZCConfigRad = ZCConfigRad(),
)

/**
 * Intervals are in seconds; the RAD controller clamps each to its allowed range.
 * [jobSettings] are the HTTP headers the background upload jobs send.
 */
data class ZCConfigRad(
    val enabled: Boolean = false,
    val repeatInterval: Int = 86400,
    val retryInterval: Int = 100,
    val pollingInterval: Int = 10,
    val jobSettings: Map<String, Any> = emptyMap(),
)
