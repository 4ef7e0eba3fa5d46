package com.renvolia.framework.analytics.piano

import io.piano.android.consents.models.ConsentMode

/**
 * Enum to hold implemented consent modes
 *
 * 5 modes currently implemented:
 *
 * CUSTOM - Consent Management Platform(CMP)
 * ESSENTIAL - Only essential processing used
 * NO_CONSENT - No consent expressed
 * OPT_IN - User has opted in
 * OPT_OUT - User has opted out
 *
 */

enum class PrivacyConsentMode {
    OPT_IN,
    OPT_OUT,
    ESSENTIAL,
    NO_CONSENT,
    CUSTOM;

    /**
     * Gets the Piano Analytics ConsentMode implementation from a pre defined list
     *
     * @return [ConsentMode]
     */
    @Suppress("DEPRECATION")
    fun getPianoConsentMode(): ConsentMode {
        // The exhaustive when forces a mapping for any new constant; NO_CONSENT maps to
        // NOT_ACQUIRED, not a same-named value.
        return when (this) {
            OPT_IN -> ConsentMode.OPT_IN
            OPT_OUT -> ConsentMode.OPT_OUT
            ESSENTIAL -> ConsentMode.ESSENTIAL
            NO_CONSENT -> ConsentMode.NOT_ACQUIRED
            CUSTOM -> ConsentMode.CUSTOM
        }
    }
}
