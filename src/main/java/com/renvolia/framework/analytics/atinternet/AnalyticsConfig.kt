/*
 * Carries tracker setting pairs and a logging flag; the shared default has an empty map and
 * logging off.
 */
package com.renvolia.framework.analytics.atinternet

import com.renvolia.framework.base.analytics.ProviderConfig

class AnalyticsConfig(val values: HashMap<String, @JvmSuppressWildcards Any>, val loggingEnabled: Boolean = false): ProviderConfig() {
    companion object {
        var defaultConfig = AnalyticsConfig(hashMapOf())
    }
}
