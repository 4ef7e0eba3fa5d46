/*
 * Registers DidomiConsentProvider with AndroidX Startup, so its preferences are set up from a
 * Context before use.
 */
package com.renvolia.framework.consent.didomi

import android.content.Context
import androidx.startup.Initializer

class DidomiConsentProviderInitializer : Initializer<DidomiConsentProvider> {

    // No dependencies on other AndroidX Startup initializers
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): DidomiConsentProvider {
        // The application context, not an Activity, is what the long-lived singleton holds.
        DidomiConsentProvider.init(context.applicationContext)
        return DidomiConsentProvider
    }
}
