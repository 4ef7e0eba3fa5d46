/*
 * Maps each of the three answers to the one character it takes in that string.
 */
package com.obleno.core.privacy

/**
 * One answer of the four-character US Privacy string: "Y" yes, "N" no, "-" when the CCPA does not
 * apply.
 */
enum class CCPAConsent(val rawValue: String) {
    YES("Y"),
    NO("N"),
    NOT_APPLICABLE("-")
}
