/*
 * Consent event carrying its source, the event kind, an init state that defaults to UNKNOWN, and
 * an optional Bundle.
 */
package com.renvolia.framework.base.consent

import android.os.Bundle

class AIMConsentEvent(
    val source: Any,
    val consentEvent: ConsentEvent,
    val consentInitState: ConsentInitState = ConsentInitState.UNKNOWN,
    val data: Bundle? = null
) {

    /**
     * The int code is private, unlike ConsentInitState, whose code is public.
     */
    enum class ConsentEvent(private val event: Int) {
        UNKNOWN(-1),
        INIT(0),
        CONSENT_COMPLETE(1),
        CONSENT_COMPLETE_BLOCK(2)
    }

    enum class ConsentInitState(val state: Int) {
        UNKNOWN(-1),
        NOT_INITIALISED(0),
        INITIALISED(1),
        ERROR(2)
    }
}
