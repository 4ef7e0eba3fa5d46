/*
 * Passes the application context to ComScoreAnalytics.init when androidx.startup runs this
 * initializer, and returns ComScoreAnalytics. It waits on no other initializer.
 */
package com.renvolia.framework.analytics.comscore

import android.content.Context
import androidx.startup.Initializer
import comscore.ComScoreAnalytics

class ComScoreAnalyticsInitializer : Initializer<ComScoreAnalytics> {

    override fun create(context: Context): ComScoreAnalytics {
        ComScoreAnalytics.init(context.applicationContext)
        return ComScoreAnalytics
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
