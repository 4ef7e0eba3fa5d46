/*
 * Holds the dialog strings, store URL and lifecycle manager that AppRateManager reads when
 * prompting, on top of ProviderConfig.
 */
package app.rate

import app.lifecycle2.AppLifecycleManager
import app.rating.ProviderConfig

class RateConfig(
    var lifecycleManager: AppLifecycleManager?,
    var promptTitle: String,
    var promptMessage: String,
    var rateButtonText: String,
    var cancelButtonText: String,
    var rateLaterButtonText: String,
    var storeUrl: String,
) : ProviderConfig() {
    companion object {
        /**
         * Shared mutable placeholder: null lifecycle manager, empty strings; AppRateManager's
         * initial config.
         */
        var defaultConfig = RateConfig(
            lifecycleManager = null, promptTitle = "", promptMessage = "",
            rateButtonText = "", cancelButtonText = "", rateLaterButtonText = "",
            storeUrl = ""
        )
    }
}
