/*
 * Exposes the four consent values (GDPR, CCPA, GPC and GPP) as properties that hold no state of
 * their own and forward every read and write to SdkEvents.
 */
package sdk.entry

import app.core2.SdkEvents
import app.privacy.CcpaConfig
import com.obleno.core.privacy.GDPRConsent

/**
 * The internal constructor keeps creation of instances inside this module.
 */
class ConsentSettings internal constructor() {

    var gdpr: GDPRConsent
        get() = SdkEvents.getGdprConsent()
        set(value) { SdkEvents.setGdprConsent(value) }

    var ccpa: CcpaConfig
        get() = SdkEvents.getCcpaConfig()
        set(value) { SdkEvents.setCcpaConfig(value) }

    var gpc: Boolean
        get() = SdkEvents.getGpcConsent()
        set(value) { SdkEvents.setGpcConsent(value) }

    var gpp: String?
        get() = SdkEvents.getGppConsent()
        set(value) { SdkEvents.setGppConsent(value) }
}
