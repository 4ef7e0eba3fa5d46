package com.obleno.common.analytics

/**
 * One analytics event: its name, the category of the SDK part that raised it (e.g. "ADREN",
 * "IADS"), its level, the event's own values and the integrator's custom data of the ad lifecycle
 * it belongs to, if any.
 */
data class AnalyticsEvent(
    val name: String,
    val category: String,
    val level: AnalyticsCollector.Level,
    val info: Map<String, Any?>,
    val analyticsCustomData: Map<String, Any?>? = null
)
