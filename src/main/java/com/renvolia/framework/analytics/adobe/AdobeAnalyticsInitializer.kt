/*
 * Through AndroidX App Startup, passes the application context to the holder imported as
 * AdobeContextHolder once at app start and returns that object; it depends on no other
 * initializer.
 */
package com.renvolia.framework.analytics.adobe

import app.analytics.AppContextHolder as AdobeContextHolder
import android.content.Context
import androidx.startup.Initializer

class AdobeAnalyticsInitializer : Initializer<AdobeContextHolder> {
    override fun create(context: Context): AdobeContextHolder {
        AdobeContextHolder.init(context.applicationContext)
        return AdobeContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
