/*
 * Keeps a weak reference to a Context set by init; reading context before init throws, because it
 * is lateinit.
 */
package com.renvolia.framework.location.googleservices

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
