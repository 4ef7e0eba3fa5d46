/*
 * Registers ConsentManager with AndroidX App Startup, where create initialises the shared
 * ConsentManager object with the application context and returns it, and no other initializer has
 * to run first.
 */
package com.renvolia.framework.consent

import android.content.Context
import androidx.startup.Initializer
import app.consent.ConsentManager

class ConsentManagerInitializer : Initializer<ConsentManager> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): ConsentManager {
        val consentManager = ConsentManager
        consentManager.init(context.applicationContext)
        return consentManager
    }

}
