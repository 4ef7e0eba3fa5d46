/*
 * Process-wide holder for a weakly held Context; init() must run before context is read, because
 * reading the lateinit field earlier throws.
 */
package com.renvolia.framework.player.exo.common

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

object PlayerContext {

    lateinit var context: WeakReference<Context>

    fun init(
        context: Context
    ) {
        Logger.d(this, "init")

        this.context = WeakReference(context)
    }
}
