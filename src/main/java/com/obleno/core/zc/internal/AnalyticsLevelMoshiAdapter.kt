package com.obleno.core.zc.internal

import com.obleno.common.analytics.AnalyticsCollector
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads the ZC analytics level by name, ignoring case; an unknown name counts as ERROR.
 */
class AnalyticsLevelMoshiAdapter {
    @FromJson
    fun fromJson(value: String): AnalyticsCollector.Level =
        AnalyticsCollector.Level.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: AnalyticsCollector.Level.ERROR

    @ToJson
    fun toJson(level: AnalyticsCollector.Level): String = level.name.lowercase()
}
