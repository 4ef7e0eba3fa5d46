/*
 * stringValue() passes rawValue through for every state but NOT_APPLICABLE: CONSENT gives "1" and
 * NO_CONSENT "0", while NOT_APPLICABLE gives null even though its rawValue stays "-1".
 */
package com.obleno.core.privacy

/**
 * The listener's GDPR consent as the integrator sets it. rawValue is what the data collector
 * sends; stringValue() is what an ad request carries, and is null when GDPR does not apply so that
 * the parameter is left out.
 */
enum class GDPRConsent(val rawValue: String) {
    NOT_APPLICABLE("-1"),
    NO_CONSENT("0"),
    CONSENT("1");

    fun stringValue(): String? = if (this == NOT_APPLICABLE) null else rawValue
}
