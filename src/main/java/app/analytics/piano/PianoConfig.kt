/*
 * Holds Piano setup values with ESSENTIAL consent by default; defaultConfig is a replaceable
 * shared instance the adapter starts with.
 */
package app.analytics.piano

import com.renvolia.framework.analytics.piano.PrivacyConsentMode
import com.renvolia.framework.base.analytics.ProviderConfig

class PianoConfig(
    val domain: String,
    val siteId: Int,
    var consentMode: PrivacyConsentMode = PrivacyConsentMode.ESSENTIAL,
) : ProviderConfig() {
    companion object {
        var defaultConfig = PianoConfig(
            domain = "",
            siteId = 0
        )
    }
}
