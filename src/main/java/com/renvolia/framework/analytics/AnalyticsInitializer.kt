/*
 * Lets androidx.startup hand back the Analytics singleton after initialising it with the
 * application context, with no prerequisite initializers.
 */
package com.renvolia.framework.analytics

import android.content.Context
import androidx.startup.Initializer

class AnalyticsInitializer : Initializer<Analytics> {

    override fun create(context: Context) = Analytics.also { it.init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
