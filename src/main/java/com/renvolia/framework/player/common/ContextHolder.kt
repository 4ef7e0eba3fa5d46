/*
 * Process-wide holder of a weakly referenced Context. Reading context before init throws, and
 * get() on it may return null.
 */
package com.renvolia.framework.player.common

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
