/*
 * Connects the Adobe Mobile SDK to the framework's analytics provider base: assigning a config
 * starts the SDK, and each event becomes an Audience signal. Setting config runs initialiseSdk,
 * which does nothing unless the config's application provider returns an Application. It then
 * registers Audience plus whichever optional extensions the config flags and starts MobileCore.
 * The start callback applies verbose logging and the app ID only when no error is reported.
 * setOptOut changes the SDK privacy status separately from any config.
 */
package com.renvolia.framework.analytics.adobe.exp

import android.app.Application
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsProviderBase
import logging.Logger

class AdobeExpAnalyticsProvider : AnalyticsProviderBase<AnalyticsProviderAdobeExpConfigAM>() {

    override val name = "adobeAM"

    /**
     * The default value is stored without calling the setter, so SDK setup starts only on the
     * first assignment, and every later assignment runs it again.
     */
    override var config: AnalyticsProviderAdobeExpConfigAM = AnalyticsProviderAdobeExpConfigAM.defaultConfig
        set(value) {
            field = value
            initialiseSdk(value)
        }


    private fun initialiseSdk(config: AnalyticsProviderAdobeExpConfigAM) {
        val app: Application? = config.applicationProvider()
        if (app != null) {
            // Any exception from registration or start is logged rather than thrown, so config
            // already holds the new value even when setup fails.
            try {
                MobileCore.setApplication(app)
                Audience.registerExtension()
                if (config.userProfileExt) UserProfile.registerExtension()
                if (config.identityExt) Identity.registerExtension()
                if (config.lifecycleExt) Lifecycle.registerExtension()
                if (config.signalExt) Signal.registerExtension()
                MobileCore.start { error ->
                    onSdkStarted(this, config, error)
                }
            } catch (e: Exception) {
                Logger.w(app, e)
            }
        }
    }

    private fun onSdkStarted(
        provider: AdobeExpAnalyticsProvider,
        config: AnalyticsProviderAdobeExpConfigAM,
        error: Any?
    ) {
        if (error != null) {
            Logger.w(provider, "Problem initialising adobe exp $error")
        } else {
            Logger.d(provider, "Adobe exp initialised")
            if (config.loggingEnabled) {
                MobileCore.setLogLevel(LoggingMode.VERBOSE)
            }
            // An empty appId, as in the default config, skips configureWithAppID.
            val hasAppId = config.appId.isNotEmpty()
            if (hasAppId) {
                MobileCore.configureWithAppID(config.appId)
            }
        }
    }

    private fun onAudienceSignal(provider: AdobeExpAnalyticsProvider, error: Map<*, *>?) {
        Logger.d(provider, "Audience visitor profile $error")
    }

    override fun clearDown() {

    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.EventName,
        values: HashMap<AIMAnalyticEvent.PlaceHolderName, String>,
        mappedParams: HashMap<String, String>
    ) {
        // Only mappedParams go to Audience; the callback just logs the returned visitor profile
        // map.
        Audience.signalWithData(mappedParams) { error ->
            onAudienceSignal(this, error)
        }
    }

    fun setOptOut(optOut: Boolean) {
        // true maps to OPT_OUT and false to OPT_IN.
        MobileCore.setPrivacyStatus(if (optOut) MobilePrivacyStatus.OPT_OUT else MobilePrivacyStatus.OPT_IN)
    }
}
