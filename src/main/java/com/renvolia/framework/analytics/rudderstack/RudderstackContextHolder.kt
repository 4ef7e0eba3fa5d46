package com.renvolia.framework.analytics.rudderstack

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

/**
 * An object to hold the application context so it can be accessed by other classes.
 */
object RudderstackContextHolder {
    // Properties
    lateinit var context: WeakReference<Context>

    // Init
    fun init(context: Context) {
        Logger.d(this, "init")
        // Held weakly, so the context can be collected and later reads may yield null.
        RudderstackContextHolder.context = WeakReference(context)
    }
}
