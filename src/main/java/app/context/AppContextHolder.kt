/*
 * Holds a weak reference to a context set by init; reading context before init throws, because the
 * property is lateinit.
 */
package app.context

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

object AppContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
