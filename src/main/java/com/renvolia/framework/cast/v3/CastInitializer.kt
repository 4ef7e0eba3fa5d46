package com.renvolia.framework.cast.v3

import android.content.Context
import androidx.startup.Initializer
import cast.CastManager

/**
 * Runs through androidx.startup and returns the CastManager object itself, once initialised.
 */
class CastInitializer : Initializer<CastManager> {

  /**
   * List of other [Initializer]s that this one depends on.
   *
   * This [Initializer] will be created *after* all of its dependencies have been created.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> {
    // Has no dependencies, so it may run before any other initializer.
    return emptyList()
  }

  /**
   * Initialises and returns the [CastManager] with the application context.
   */
  override fun create(context: Context): CastManager {
    return CastManager.apply {
      // Uses the application context so that no Activity context is held by CastManager.
      init(context.applicationContext)
    }
  }

}
