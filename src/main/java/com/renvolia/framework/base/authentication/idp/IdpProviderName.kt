/*
 * Gives any implementer one read-only provider name string; IdpProviders constants implement it.
 */
package com.renvolia.framework.base.authentication.idp

@Suppress("ConstPropertyName", "PropertyName")
interface IdpProviderName {

    val providerName: String

}
