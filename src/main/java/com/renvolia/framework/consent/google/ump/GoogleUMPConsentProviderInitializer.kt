/*
 * Hooks the Google UMP consent provider into AndroidX App Startup so its shared object is
 * initialised once at app launch.
 */
package com.renvolia.framework.consent.google.ump

import android.content.Context
import androidx.startup.Initializer
import consent.google.GoogleUmpConsentProvider

internal class GoogleUMPConsentProviderInitializer : Initializer<GoogleUmpConsentProvider> {
    /**
     * Passes the application context rather than the given one, then returns the same object.
     */
    override fun create(context: Context): GoogleUmpConsentProvider =
        GoogleUmpConsentProvider.also { it.init(context.applicationContext) }

    /**
     * Declares no dependencies.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
