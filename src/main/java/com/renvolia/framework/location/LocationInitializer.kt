/*
 * App Startup calls create and keeps the LocationManager object it returns; the empty dependency
 * list means no other initializer has to run first.
 */
package com.renvolia.framework.location

import android.content.Context
import androidx.startup.Initializer

/**
 * Starts the location module: gives LocationManager the application context it starts its
 * location service and notifications with.
 */
class LocationInitializer : Initializer<LocationManager> {
    override fun create(context: Context): LocationManager =
        LocationManager.apply {
            init(context.applicationContext)
        }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
