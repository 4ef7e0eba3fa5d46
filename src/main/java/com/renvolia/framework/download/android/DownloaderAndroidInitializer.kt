/*
 * Initializes DownloadSystem with the application context during androidx startup and returns that
 * object; it declares no dependencies on other initializers.
 */
package com.renvolia.framework.download.android

import android.content.Context

import androidx.startup.Initializer

class DownloaderAndroidInitializer : Initializer<DownloadSystem> {
    override fun create(context: Context): DownloadSystem = DownloadSystem.apply { init(context.applicationContext) }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
