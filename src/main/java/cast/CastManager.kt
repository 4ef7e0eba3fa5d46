/*
 * Keeps the cast module's context behind a weak reference, so holding it does not keep the context
 * alive. init replaces the reference each time it is called.
 */
package cast

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

/**
 * CastManager (CastManager.kt)
 * Holds the application context for the cast module; started by
 * [com.renvolia.framework.cast.v3.CastInitializer]. [CastPlayer] reaches the cast framework through
 * it, and casting stays off while it has no context.
 */
object CastManager {

    /**
     * Starts empty; readers must expect get() to return null before init or after the context is
     * collected.
     */
    var context: WeakReference<Context?> = WeakReference(null)
        private set

    fun init(context: Context) {
        Logger.d(this, "init")
        // Each call replaces the previous reference.
        this.context = WeakReference(context)
    }
}
