/*
 * Hooks Feed into androidx Startup so it is initialized when the app starts.
 */
package com.renvolia.framework.feed

import android.content.Context
import androidx.startup.Initializer

class FeedInitializer : Initializer<Feed.Companion> {

    // No dependencies on other libraries.
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

    /**
     * Initializes Feed with the application context, then returns the companion as the component.
     */
    override fun create(context: Context): Feed.Companion {
        Feed.init(context.applicationContext)
        return Feed
    }

}
