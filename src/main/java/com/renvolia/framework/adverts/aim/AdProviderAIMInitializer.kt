package com.renvolia.framework.adverts.aim

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Initializes [AdProviderAIM]
 */

@ExperimentalCoroutinesApi
class AdProviderAIMInitializer : Initializer<AdProviderAIM> {

    /**
     * Initialize [AdProviderAIM] with the application context of the given [context].
     * @param context The context whose application context is used.
     * @return The initialized [AdProviderAIM].
     */
    override fun create(context: Context): AdProviderAIM {
        // The application context is passed so the singleton does not hold on to an activity
        // context.
        return AdProviderAIM.apply { init(context.applicationContext) }
    }

    /**
     * @return A list of initializers that are dependencies of this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Has no dependencies, so androidx.startup may run it before any other initializer.
        return emptyList()
    }
}
