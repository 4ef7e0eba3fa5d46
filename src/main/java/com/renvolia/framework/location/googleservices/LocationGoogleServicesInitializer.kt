/*
 * Startup initializer that fills ContextHolder with the application context, which
 * LocationProviderGS reads on every request; it depends on no other initializer.
 */
package com.renvolia.framework.location.googleservices

import android.content.Context
import androidx.startup.Initializer

class LocationGoogleServicesInitializer : Initializer<ContextHolder> {

    override fun create(context: Context): ContextHolder {
        return ContextHolder.apply {
            init(context.applicationContext)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
