/*
 * Hands the application context to AppContextHolder at startup through androidx.startup and
 * returns that holder; it depends on no other initializer.
 */
package com.renvolia.framework.audioplayer.exo

import android.content.Context
import androidx.startup.Initializer
import app.core.AppContextHolder

class ExoInitializer : Initializer<AppContextHolder> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): AppContextHolder {
        AppContextHolder.init(context.applicationContext)
        return AppContextHolder
    }
}
