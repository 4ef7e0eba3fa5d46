/*
 * The imported AppContextHolder, aliased as PianoAnalytics, receives the application context
 * through init when androidx.startup runs this initializer, and it waits on no other initializer.
 */
package com.renvolia.framework.analytics.piano

import android.content.Context
import androidx.startup.Initializer
import app.core.AppContextHolder as PianoAnalytics

class PianoAnalyticsInitializer : Initializer<PianoAnalytics> {

    override fun create(context: Context): PianoAnalytics {
        PianoAnalytics.init(context.applicationContext)
        return PianoAnalytics
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
