/*
 * App Startup initializer with no dependencies; create calls init on the imported provider object
 * with the application context and returns that same object.
 */
package com.renvolia.framework.authentication.idp.facebook

import android.content.Context
import androidx.startup.Initializer
import app.facebook.FacebookIdpProvider

class IDPFacebookInitializer : Initializer<FacebookIdpProvider> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) =
        FacebookIdpProvider.apply { init(context.applicationContext) }
}
