/*
 * init has to run before context is read, because reading the lateinit field earlier throws. The
 * weak reference lets the context be collected.
 */
package hmslocation

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

/**
 * The Huawei location module's context holder, as googleservices.ContextHolder is for the Google
 * one: its initializer hands it the application context at start.
 */
object HuaweiLocationServices {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
