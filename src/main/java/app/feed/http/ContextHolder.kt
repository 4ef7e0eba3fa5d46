package app.feed.http

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

/**
 * Context holder
 */
object ContextHolder {
    /** Holds the [Context] */
    lateinit var context: WeakReference<Context>

    /**
     * initialise
     * @param context context
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        // Held weakly so the holder does not keep the context alive; context must be initialised
        // before use or access throws.
        this.context = WeakReference(context)
    }
}
