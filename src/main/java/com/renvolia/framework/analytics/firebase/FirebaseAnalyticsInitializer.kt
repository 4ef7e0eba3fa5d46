/*
 * Passes the application context to FirebaseAnalytics.init when androidx.startup runs this
 * initializer, and returns FirebaseAnalytics. It waits on no other initializer.
 */
package com.renvolia.framework.analytics.firebase

import android.content.Context
import androidx.startup.Initializer
import firebase.FirebaseAnalytics

class FirebaseAnalyticsInitializer : Initializer<FirebaseAnalytics> {

    override fun create(context: Context): FirebaseAnalytics {

        FirebaseAnalytics.init(context.applicationContext)
        return FirebaseAnalytics
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
