/*
 * Stores the application context in RudderstackContextHolder when androidx.startup runs this
 * initializer. AnalyticsProviderRudderstack reads that context whenever its config is set.
 */
package com.renvolia.framework.analytics.rudderstack

import android.content.Context
import androidx.startup.Initializer

class RudderstackAnalyticsInitializer : Initializer<RudderstackContextHolder> {

    override fun create(context: Context): RudderstackContextHolder {
        RudderstackContextHolder.init(context.applicationContext)
        return RudderstackContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
