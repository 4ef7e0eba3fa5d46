/*
 * App Startup initializer with no dependencies; create calls init on the imported provider object
 * with the application context and returns that same object.
 */
package com.renvolia.framework.authentication.idp.google

import android.content.Context
import androidx.startup.Initializer
import idp.google.GoogleIdpProvider

class AuthenticationGoogleInitializer : Initializer<GoogleIdpProvider> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) =
        GoogleIdpProvider.apply { init(context.applicationContext) }
}
