/*
 * A single-method callback; implementors receive every AIMConsentEvent and choose which kinds to
 * act on.
 */
package consent

import com.renvolia.framework.base.consent.AIMConsentEvent

/**
 * Receives the consent events (init state, consent complete) that a consent provider dispatches to
 * the listeners added through addConsentEventListener.
 */
interface ConsentEventListener {

    fun consentEventReceived(event: AIMConsentEvent)
}
