/*
 * Hands androidx.startup the HuaweiLocationServices object after initializing it with the
 * application context, and declares no initializers that must run first.
 */
package com.renvolia.framework.location.hms

import android.content.Context
import androidx.startup.Initializer
import hmslocation.HuaweiLocationServices

class LocationHuaweiServicesInitializer : Initializer<HuaweiLocationServices> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): HuaweiLocationServices = HuaweiLocationServices.also {
        it.init(context.applicationContext)
    }
}
