/*
 * An androidx.startup initializer, with no dependencies, that hands the application context to
 * ContextHolder.
 */
package com.renvolia.framework.videoplayer.exo

import android.content.Context
import androidx.startup.Initializer
import app.video.ContextHolder

internal class ExoInitializer : Initializer<ContextHolder> {

  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

  override fun create(context: Context): ContextHolder {
    // Passes the application context, not a possibly shorter-lived one.
    ContextHolder.init(context.applicationContext)
    return ContextHolder
  }

}
