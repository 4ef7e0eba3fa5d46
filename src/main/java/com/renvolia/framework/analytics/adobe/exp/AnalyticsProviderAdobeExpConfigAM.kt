/*
 * Holds settings for AdobeExpAnalyticsProvider: a function that supplies the Application, an app
 * ID, and flags for optional SDK extensions and verbose logging, which are all off by default. The
 * mutable shared default supplies no Application and an empty appId.
 */
package com.renvolia.framework.analytics.adobe.exp

import android.app.Application
import com.renvolia.framework.base.analytics.ProviderConfig

class AnalyticsProviderAdobeExpConfigAM(
    val applicationProvider: () -> Application?,
    val appId: String,

    val userProfileExt: Boolean = false,
    val identityExt: Boolean = false,
    val lifecycleExt: Boolean = false,
    val signalExt: Boolean = false,
    val loggingEnabled: Boolean = false

) : ProviderConfig() {
    companion object {
        var defaultConfig = AnalyticsProviderAdobeExpConfigAM(
            applicationProvider = {
                null
            },
            appId = ""
        )
    }
}
