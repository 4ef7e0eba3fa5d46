/*
 * Hooks Alarm into androidx App Startup: create initialises it with the application context and
 * returns the singleton. No initializers need to run first.
 */
package com.renvolia.framework.alarm

import android.content.Context
import androidx.startup.Initializer

class AlarmInitializer : Initializer<Alarm> {
    override fun create(context: Context): Alarm {
        Alarm.init(context.applicationContext)
        return Alarm
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
