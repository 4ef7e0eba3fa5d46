/*
 * Lets androidx.startup set up ResourceManager by calling its init with the application context;
 * it declares no dependencies.
 */
package com.renvolia.framework.resource

import android.content.Context
import androidx.startup.Initializer

class ResourceManagerInitializer : Initializer<ResourceManager> {

    override fun create(context: Context): ResourceManager {

        return ResourceManager.apply {
            init(context.applicationContext)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
