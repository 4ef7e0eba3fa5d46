package app.context4

import android.content.Context
import logging.d
import java.lang.ref.WeakReference

object AppContextHolder {
    /**
     * Must be assigned by init before any read, or access throws.
     */
    lateinit var context: WeakReference<Context>

    /**
     * Initialize the context instance
     *
     * @param context the current app context
     */
    fun init(context: Context) {
        // Only a weak reference is kept, so get() returns null once the context is collected.
        d("init")
        AppContextHolder.context = WeakReference(context)
    }
}
