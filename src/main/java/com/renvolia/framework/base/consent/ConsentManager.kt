/*
 * Declares consent operations: init and clearDown, listener registration, consent status and
 * init-state queries, per-vendor consent, a consent string, and showing or updating preferences.
 */
package com.renvolia.framework.base.consent

import consent.ConsentEventListener

interface ConsentManager {

    fun init()

    fun clearDown()

    fun addConsentEventListener(l: ConsentEventListener)

    fun removeConsentEventListener(l: ConsentEventListener)

    fun isConsentRequired(): Boolean

    fun isConsentComplete(): Boolean

    fun showConsentManager()

    fun updateConsentPreferences()

    fun getConsentInitState(): AIMConsentEvent.ConsentInitState

    fun vendorHasConsent(vendorId: String): Boolean

    fun getConsentString(): String
}
