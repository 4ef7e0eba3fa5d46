/*
 * Hands the application context to AppContextHolder.init when androidx.startup runs this
 * initializer, and returns the holder. It has no dependencies.
 */
package com.renvolia.framework.analytics.gfk

import android.content.Context
import androidx.startup.Initializer
import app.context.AppContextHolder

class GFKAnalyticsInitializer : Initializer<AppContextHolder> {
    override fun create(context: Context): AppContextHolder {
        AppContextHolder.init(context.applicationContext)
        return AppContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
