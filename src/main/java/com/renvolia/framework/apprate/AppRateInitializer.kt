/*
 * Lets androidx.startup call AppRate.init with the application context, returning the singleton;
 * it needs no other initializer.
 */
package com.renvolia.framework.apprate

import android.content.Context
import androidx.startup.Initializer

class AppRateInitializer : Initializer<AppRate> {

    override fun create(context: Context): AppRate {
        AppRate.init(context.applicationContext)
        return AppRate
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
