/*
 * Lets androidx.startup set up the TV singleton with the application context; it declares no
 * dependencies.
 */
package com.renvolia.framework.tv

import android.content.Context
import androidx.startup.Initializer

class TVInitializer : Initializer<TV> {

    override fun create(context: Context): TV {

        return TV.apply { init(context.applicationContext) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
