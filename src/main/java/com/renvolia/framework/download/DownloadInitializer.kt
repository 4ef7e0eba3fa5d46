/*
 * Startup initializer that sets up the DownloadManager singleton with the application context and
 * returns it, depending on no other initializers.
 */
package com.renvolia.framework.download

import android.content.Context
import androidx.startup.Initializer

open class DownloadInitializer : Initializer<DownloadManager> {
    override fun create(context: Context): DownloadManager {
        DownloadManager.init(context.applicationContext)
        return DownloadManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
