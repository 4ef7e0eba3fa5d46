/*
 * App Startup hook that gives the Sourcepoint consent object its context and preferences before
 * its consent calls.
 */
package com.renvolia.framework.consent.sourcepoint

import android.content.Context
import androidx.startup.Initializer

internal class SourcepointConsentProviderInitializer : Initializer<ConsentProviderSourcepoint> {
    /**
     * Passes the application context, which init keeps in a weak reference and uses to open
     * private preferences.
     */
    override fun create(context: Context): ConsentProviderSourcepoint =
        ConsentProviderSourcepoint.also { it.init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
