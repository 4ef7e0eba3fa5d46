/*
 * Abstract base for identity providers that re-declares every IdpProvider member as abstract and
 * adds a config property, typed by a parameter bound to IdpConfig, so each subclass fixes its own
 * config subtype.
 */
package com.renvolia.framework.base.authentication.idp

import authentication.AsyncCallback

@Suppress("MemberVisibilityCanBePrivate", "PropertyName", "unused")
abstract class AbstractIdpProvider<APConfig : IdpConfig> : IdpProvider {

    abstract override val name: String

    /**
     * Declared as var, so implementations must allow the config to be set or replaced after
     * construction.
     */
    abstract var config: APConfig

    abstract override fun loginSignUp(callback: AsyncCallback<Pair<IdpCredentials?, Exception?>?>)

    abstract override fun logout()

    abstract override fun getAccessIDToken(callback: AsyncCallback<Pair<IdpCredentials?, Exception?>?>)

    abstract override fun getUserID(credentials: IdpCredentials?, callback: AsyncCallback<String?>)

    abstract override fun getUserEmailAddress(credentials: IdpCredentials?, callback: AsyncCallback<String?>)

    abstract override fun cleanUp()

}
