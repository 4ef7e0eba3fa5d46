/*
 * App Startup initializer with no dependencies; create calls init on the imported UI object with
 * the application context and returns that same object.
 */
package com.renvolia.framework.authentication.ui

import android.content.Context
import androidx.startup.Initializer
import authenticationui.AuthenticationUi

class AuthenticationUIInitializer : Initializer<AuthenticationUi> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) =
            AuthenticationUi.apply { init(context.applicationContext) }
}
