/*
 * An androidx.startup initializer, with no dependencies, that initializes WearableManager with the
 * application context and returns it.
 */
package com.renvolia.framework.wearable

import android.content.Context
import androidx.startup.Initializer

internal class WearableInitializer: Initializer<WearableManager> {

  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

  override fun create(context: Context): WearableManager {
    WearableManager.init(context.applicationContext)
    return WearableManager
  }

}
