/*
 * Contract for an identity provider: login/sign-up and token calls report a nullable
 * credentials-exception pair through AsyncCallback, while user ID and email lookups take
 * credentials and report a nullable string.
 */
package com.renvolia.framework.base.authentication.idp

import authentication.AsyncCallback

@Suppress("ConstPropertyName", "PropertyName")
interface IdpProvider {

    val name: String

    fun loginSignUp(callback: AsyncCallback<Pair<IdpCredentials?, Exception?>?>)

    fun logout()

    fun getAccessIDToken(callback: AsyncCallback<Pair<IdpCredentials?, Exception?>?>)

    fun getUserID(credentials: IdpCredentials?, callback: AsyncCallback<String?>)

    fun getUserEmailAddress(credentials: IdpCredentials?, callback: AsyncCallback<String?>)

    fun cleanUp()

}
