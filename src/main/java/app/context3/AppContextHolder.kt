/*
 * Process-wide holder of a weakly referenced Context; reading context before init throws, because
 * it is lateinit.
 */
package app.context3

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

object AppContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
