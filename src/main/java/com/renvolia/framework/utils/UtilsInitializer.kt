package com.renvolia.framework.utils

import android.content.Context
import androidx.startup.Initializer
import app.core.AppContextHolder

/**
 * Used via App Startup library to automatically call init for [AppContextHolder]
 *
 */
class UtilsInitializer : Initializer<AppContextHolder> {
    /**
     * No other initializer has to run first, so App Startup can create this one at any point in
     * its order.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): AppContextHolder {
        // The application context is stored rather than the caller's, so the holder never keeps an
        // activity or service alive.
        AppContextHolder.init(context.applicationContext)
        return AppContextHolder
    }
}
