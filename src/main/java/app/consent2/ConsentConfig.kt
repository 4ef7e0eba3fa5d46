package app.consent2

import consent.ConsentConfig as AIMConsentConfig
import app.lifecycle2.AppLifecycleManager

/**
 * One Trust consent configuration
 *
 * @property appLifecycleManager the app life-cycle manager class
 * @property domainUrl the One Trust server domain URL
 * @property domainId the One Trust domain Id
 * @property languageCode the required language code (e.g. en)
 */
class ConsentConfig(val appLifecycleManager: AppLifecycleManager?,
                    val domainUrl: String,
                    val domainId: String,
                    val languageCode: String) : AIMConsentConfig() {

    /**
     * Used as the initial value of ConsentManager's config until setConfig replaces it.
     */
    companion object {

        /**
         * Has a null lifecycle manager and empty domain values, so startSDK must not run before
         * setConfig supplies real ones.
         */
        var defaultConfig = ConsentConfig(
            null,
            "",
            "",
            "")
    }
}
