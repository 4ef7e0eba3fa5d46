/*
 * App Startup initializer that sets up the shared ConsentManager object at launch.
 */
package com.renvolia.framework.consent.onetrust

import android.content.Context
import androidx.startup.Initializer
import app.consent2.ConsentManager

internal class OneTrustConsentProviderInitializer : Initializer<ConsentManager> {
    /**
     * Passes the received context unchanged and returns the same ConsentManager object.
     */
    override fun create(context: Context): ConsentManager =
        ConsentManager.also { it.init(context) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
