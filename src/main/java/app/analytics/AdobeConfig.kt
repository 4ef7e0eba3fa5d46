/*
 * An empty ProviderConfig subtype whose shared default seeds AdobeAnalytics.config.
 */
package app.analytics

import com.renvolia.framework.base.analytics.ProviderConfig

class AdobeConfig : ProviderConfig() {

    companion object {
        var defaultConfig = AdobeConfig()
    }

}
