/*
 * App Startup initializer that initializes the WidgetManager singleton with the application
 * context and returns it, depending on no other initializer.
 */
package com.renvolia.framework.widgets

import android.content.Context
import app.resources.WidgetManager
import androidx.startup.Initializer

class WidgetsInitializer: Initializer<WidgetManager> {

    override fun create(context: Context) =
        WidgetManager.apply { init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
