package sdk.entry

import app.core2.SdkEvents
import app.privacy.CcpaConfig
import com.obleno.core.privacy.GDPRConsent

/**
 * Holds no state of its own: every property reads and writes through to SdkEvents, so all
 * instances share the same values.
 */
class ConsentSettings internal constructor() {

    var gdpr: GDPRConsent
        get() = SdkEvents.gdprConsent
        set(value) { SdkEvents.gdprConsent = value }

    var ccpa: CcpaConfig
        get() = SdkEvents.ccpaConfig
        set(value) { SdkEvents.ccpaConfig = value }

    var gpc: Boolean
        get() = SdkEvents.gpcConsent
        set(value) { SdkEvents.gpcConsent = value }

    var gpp: String?
        get() = SdkEvents.gppConsent
        set(value) { SdkEvents.gppConsent = value }
}
