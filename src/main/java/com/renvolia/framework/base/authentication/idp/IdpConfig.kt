/*
 * Open, empty base type that provider configs extend to meet AbstractIdpProvider's type bound.
 */
package com.renvolia.framework.base.authentication.idp

@Suppress("ConstPropertyName", "PropertyName")
open class IdpConfig {

    companion object {

    }

}
