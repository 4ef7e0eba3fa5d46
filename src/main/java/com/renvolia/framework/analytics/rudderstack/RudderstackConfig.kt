/*
 * Holds the write key and data plane URL that AnalyticsProviderRudderstack uses to build its
 * RudderClient.
 */
package com.renvolia.framework.analytics.rudderstack

import com.renvolia.framework.base.analytics.ProviderConfig

/**
 * Provider config
 *
 */
class RudderstackConfig(val writeKey: String, val dataPlaneUrl: String) : ProviderConfig() {

    companion object {
        var defaultConfig = RudderstackConfig("", "")
    }
}
