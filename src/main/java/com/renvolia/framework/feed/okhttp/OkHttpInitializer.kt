/*
 * Registers with AndroidX App Startup so that ContextHolder receives the application context at
 * launch, with no other initializers run first.
 */
package com.renvolia.framework.feed.okhttp

import android.content.Context
import androidx.startup.Initializer
import app.feed.http.ContextHolder

class OkHttpInitializer : Initializer<ContextHolder> {
    override fun create(context: Context): ContextHolder = ContextHolder.apply {
        init(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
