package consent.google

import app.lifecycle2.AppLifecycleManager
import consent.ConsentConfig

/**
 * Configuration for the Google UMP SDK consent provider.
 */
class GoogleUmpConsentConfig(var lifecycleManager: AppLifecycleManager? = null,
                             var underAgeOfConsent: Boolean = false) : ConsentConfig() {

    companion object {
        /**
         * Shared default used by the provider until a config is assigned; mutating it changes that
         * default.
         */
        var defaultConfig = GoogleUmpConsentConfig()
    }
}
