/*
 * Holds a Context weakly so it stays collectable; init must precede any read of context.
 */
package app.analytics.piano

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
