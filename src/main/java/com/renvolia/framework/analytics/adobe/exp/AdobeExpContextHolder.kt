/*
 * Keeps the context given to init in a weak reference; reading context before init throws, since
 * it is lateinit.
 */
package com.renvolia.framework.analytics.adobe.exp

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

object AdobeExpContextHolder {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this@AdobeExpContextHolder.context = WeakReference(context)
    }
}
