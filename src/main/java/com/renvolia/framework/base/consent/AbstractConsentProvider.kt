/*
 * Same shape as AbstractConsentManager but for ConsentProvider; ConsentConfig is imported under
 * the alias ConsentConfigBase, and the config type parameter is bound to it.
 */
package com.renvolia.framework.base.consent

import consent.ConsentConfig as ConsentConfigBase
import consent.ConsentEventListener

@Suppress("MemberVisibilityCanBePrivate", "PropertyName", "unused")
abstract class AbstractConsentProvider<CMConfig : ConsentConfigBase> : ConsentProvider {

    /**
     * Mutable and typed by CMConfig, so each subclass fixes its own config subtype.
     */
    abstract var config: CMConfig

    abstract override fun init()

    abstract override fun clearDown()

    abstract override fun addConsentEventListener(l: ConsentEventListener)

    abstract override fun removeConsentEventListener(l: ConsentEventListener)

    abstract override fun isConsentRequired(): Boolean

    abstract override fun isConsentComplete(): Boolean

    abstract override fun showConsentManager()

    abstract override fun updateConsentPreferences()

    abstract override fun getConsentInitState(): AIMConsentEvent.ConsentInitState

    abstract override fun vendorHasConsent(vendorId: String): Boolean

    abstract override fun getConsentString(): String
}
