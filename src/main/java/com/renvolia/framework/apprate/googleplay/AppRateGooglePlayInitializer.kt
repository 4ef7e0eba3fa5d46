package com.renvolia.framework.apprate.googleplay

import android.content.Context
import androidx.startup.Initializer
import app.rating2.ReviewPrompter

/**
 * A class that initialises the App Rate Google Play provider
 */
class AppRateGooglePlayInitializer : Initializer<ReviewPrompter> {

    /**
     * No other initializer has to run first, so androidx startup may create this one in any order.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Initialises [ReviewPrompter] with the application context through androidx startup
     */
    override fun create(context: Context): ReviewPrompter {
        ReviewPrompter.init(context.applicationContext)
        return ReviewPrompter
    }

}
