/*
 * Lets androidx.startup initialise Core when the app starts, with no other initializers required
 * first.
 */
package com.renvolia.framework.core

import android.content.Context
import androidx.startup.Initializer

/**
 * Initialise the framework core class
 */
class CoreInitializer : Initializer<Core> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): Core {
        // Passing the application context means the weak reference held by Core never points at an
        // activity.
        Core.init(context.applicationContext)
        return Core
    }
}
