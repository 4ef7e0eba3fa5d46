/*
 * Through AndroidX App Startup, gives ContextHolder the application context when the app starts
 * and returns that object; no other initializer must run first.
 */
package com.renvolia.framework.analytics.atinternet

import android.content.Context
import androidx.startup.Initializer

class ATInternetAnalyticsInitializer : Initializer<ContextHolder> {
    override fun create(context: Context): ContextHolder {
        ContextHolder.init(context.applicationContext)
        return ContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
