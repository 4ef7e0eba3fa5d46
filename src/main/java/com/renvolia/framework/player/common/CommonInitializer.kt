/*
 * Startup hook for androidx.startup that stores the application context in ContextHolder and
 * returns that singleton; it depends on no other initializer.
 */
package com.renvolia.framework.player.common

import android.content.Context
import androidx.startup.Initializer
import kotlin.collections.emptyList

class CommonInitializer : Initializer<ContextHolder> {
    override fun create(context: Context): ContextHolder {
        return ContextHolder.apply {
            init(context.applicationContext)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
