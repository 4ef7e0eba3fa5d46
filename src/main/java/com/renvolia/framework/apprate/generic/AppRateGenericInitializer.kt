package com.renvolia.framework.apprate.generic

import android.content.Context
import androidx.startup.Initializer
import app.rate.AppRateManager

/**
 * A class that initialises the App Rate Generic provider
 */
class AppRateGenericInitializer : Initializer<AppRateManager> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Initialises [AppRateManager] with the application context through androidx startup
     */
    override fun create(context: Context): AppRateManager {
        // Passing the application context means the singleton never holds an activity or service
        // context beyond its lifetime.
        AppRateManager.init(context.applicationContext)
        return AppRateManager
    }
}
