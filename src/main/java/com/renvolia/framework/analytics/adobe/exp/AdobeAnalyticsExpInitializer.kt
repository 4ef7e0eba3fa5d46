/*
 * Through AndroidX App Startup, hands the application context to AdobeExpContextHolder and returns
 * the holder object itself as the result; no other initializers must run first.
 */
package com.renvolia.framework.analytics.adobe.exp

import android.content.Context
import androidx.startup.Initializer

class AdobeAnalyticsExpInitializer : Initializer<AdobeExpContextHolder> {
    override fun create(context: Context): AdobeExpContextHolder {
        AdobeExpContextHolder.init(context.applicationContext)
        return AdobeExpContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
