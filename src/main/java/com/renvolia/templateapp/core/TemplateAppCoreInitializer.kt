/*
 * An AndroidX App Startup initializer that runs init on the TemplateAppCore object with the
 * application context and returns that object. It declares no initializers that must run first.
 */
package com.renvolia.templateapp.core

import android.content.Context
import androidx.startup.Initializer

class TemplateAppCoreInitializer : Initializer<TemplateAppCore> {
    override fun create(context: Context): TemplateAppCore =
        TemplateAppCore.apply {
            init(context.applicationContext)
        }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
