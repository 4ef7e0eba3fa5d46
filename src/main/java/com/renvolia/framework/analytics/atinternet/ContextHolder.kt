/*
 * Keeps only a weak reference to an Android context, and init must run before context is read,
 * because it is lateinit.
 */
package com.renvolia.framework.analytics.atinternet

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

object ContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }

}
