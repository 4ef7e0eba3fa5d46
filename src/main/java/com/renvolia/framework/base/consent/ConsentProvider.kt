/*
 * Declares the same eleven operations as ConsentManager, with identical signatures, but as a
 * separate type, so an implementation of one is not an implementation of the other.
 */
package com.renvolia.framework.base.consent

import consent.ConsentEventListener

@Suppress("PropertyName")
interface ConsentProvider {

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
