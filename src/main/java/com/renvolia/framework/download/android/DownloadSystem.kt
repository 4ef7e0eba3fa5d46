/*
 * Keeps a weak reference to the given context and uses it to initialize the provider's shared
 * system download manager.
 */
package com.renvolia.framework.download.android

import android.content.Context

import java.lang.ref.WeakReference

import logging.Logger

object DownloadSystem {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
        DownloadProviderAndroid.init(context)
    }

}
