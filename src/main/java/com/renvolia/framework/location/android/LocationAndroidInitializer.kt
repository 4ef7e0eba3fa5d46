/*
 * Hands the application context to AppContextHolder at app start through androidx.startup and
 * returns that holder, with no other initializer required first.
 */
package com.renvolia.framework.location.android

import android.content.Context
import androidx.startup.Initializer
import app.context3.AppContextHolder

class LocationAndroidInitializer : Initializer<AppContextHolder> {

    override fun create(context: Context): AppContextHolder {
        return AppContextHolder.apply {
            init(context.applicationContext)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
