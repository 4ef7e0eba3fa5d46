/*
 * Jetpack App Startup entry point that initializes the WearableProviderAndroid singleton.
 */
package com.renvolia.framework.wearable.android

import android.content.Context
import androidx.startup.Initializer

class WearableAndroidInitializer : Initializer<WearableProviderAndroid> {

    override fun create(context: Context): WearableProviderAndroid {
        // The application context outlives any single activity.
        WearableProviderAndroid.init(context.applicationContext)
        return WearableProviderAndroid
    }

    /**
     * No dependencies, so nothing has to start first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
