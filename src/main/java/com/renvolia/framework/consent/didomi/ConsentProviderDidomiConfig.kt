/*
 * Carries the values DidomiConsentProvider passes into Didomi SDK initialization, plus the
 * lifecycle manager and Application supplier it reads.
 */
package com.renvolia.framework.consent.didomi

import android.app.Application
import consent.ConsentConfig
import app.lifecycle2.AppLifecycleManager

class ConsentProviderDidomiConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val applicationProvider: () -> Application?,
    val apiKey: String,
    val languageCode: String,
    val localConfigurationPath: String? = null,
    val remoteConfigurationUrl: String? = null,
    val disableRemoteConfig: Boolean = false,
    val providerId: String? = null,
    val noticeId: String? = null,
    val tvNoticeId: String? = null
) : ConsentConfig() {

    companion object {
        /**
         * This is the provider's starting config; its supplier yields null, so init() skips Didomi
         * initialization until the config is replaced.
         */
        var defaultConfig =
            ConsentProviderDidomiConfig(null, { null }, "bob", "bob")
    }
}
