/*
 * A config with one flag, true by default; FirebaseAnalyticsProvider applies it each time its
 * config is assigned.
 */
package firebase

import com.renvolia.framework.base.analytics.ProviderConfig

/**
 * Firebase reads its project settings from the app's Firebase options, so the provider config
 * carries only whether events are collected.
 */
class FirebaseAnalyticsConfig(val collectionEnabled: Boolean = true) : ProviderConfig() {
    companion object {
        var defaultConfig = FirebaseAnalyticsConfig()
    }
}
