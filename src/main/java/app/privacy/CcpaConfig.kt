/*
 * Holds three CCPA consent values, each defaulting to NOT_APPLICABLE, and renders them as one
 * compact string or a readable debug string.
 */
package app.privacy

import com.obleno.core.privacy.CCPAConsent

data class CcpaConfig @JvmOverloads constructor(
    val explicitNotice: CCPAConsent = CCPAConsent.NOT_APPLICABLE,

    val optOut: CCPAConsent = CCPAConsent.NOT_APPLICABLE,

    val lspa: CCPAConsent = CCPAConsent.NOT_APPLICABLE
) {

    fun stringValue(): String {
        // A fixed leading "1", then explicit notice, opt-out and LSPA raw values, in that order.
        return "1${explicitNotice.rawValue}${optOut.rawValue}${lspa.rawValue}"
    }

    override fun toString(): String {
        return "CCPAConfig(explicitNotice=$explicitNotice, optOut=$optOut, lspa=$lspa)"
    }

    companion object
}
