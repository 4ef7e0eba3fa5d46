/*
 * Lets AndroidX App Startup prepare ConsentProviderCommandersAct: create hands the application
 * context to the provider object and returns that same object, with no dependencies.
 */
package com.renvolia.framework.consent.commandersact

import android.content.Context
import androidx.startup.Initializer

class CommandersActConsentProviderInitializer : Initializer<ConsentProviderCommandersAct> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): ConsentProviderCommandersAct {
        return ConsentProviderCommandersAct.apply{
            init(context.applicationContext)
        }
    }

}
