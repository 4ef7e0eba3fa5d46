/*
 * Holds a provider's token, whether sign-in was tried, and the raw provider response, all
 * read-only.
 */
package com.renvolia.framework.base.authentication.idp

@Suppress("ConstPropertyName", "PropertyName")
class IdpCredentials(val token: String?, val signInAttempted: Boolean, val providerSpecificResponse: Any?) {

}
