/*
 * Stores the application context in AuthenticationManager at startup through androidx.startup and
 * returns that manager; it depends on no other initializer.
 */
package com.renvolia.framework.authentication

import android.content.Context
import androidx.startup.Initializer

class AuthenticationInitializer : Initializer<AuthenticationManager> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): AuthenticationManager {
        AuthenticationManager.init(context.applicationContext)
        return AuthenticationManager
    }

}
