/*
 * Pairs an optional consent manager, held as the provider, with the base consent config, and keeps
 * a shared default config that has no provider.
 */
package app.consent

import com.renvolia.framework.base.consent.AbstractConsentManager
import consent.ConsentConfig as ConsentConfigBase

class ConsentConfig(val provider: AbstractConsentManager<*>?) : ConsentConfigBase() {
    companion object {
        var defaultConfig = ConsentConfig(null)
    }
}
