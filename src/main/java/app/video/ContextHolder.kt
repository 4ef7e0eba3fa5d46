package app.video

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

/**
 * ContextHolder.
 *
 * Holds a weak reference to a [Context].
 *
 */

object ContextHolder {

    /**
     * Reading this before init throws UninitializedPropertyAccessException. The referent may also
     * be collected, so get() can return null.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) { // may be an activity or app instance
        Logger.d(this, "init")
        // Each call replaces the previous reference.
        this.context = WeakReference(context)
    }

}
