package app.context2

import android.content.Context
import java.lang.ref.WeakReference
import logging.d

/**
 * Singleton used to store a context reference
 */
object ContextHolder {

    /**
     * Held weakly so this singleton never keeps an Activity or other Context alive. Reading it
     * before init throws UninitializedPropertyAccessException, and get() may return null once the
     * context is collected.
     */
    lateinit var context: WeakReference<Context>

    /**
     * A later call replaces the stored reference, so the last context passed wins.
     */
    fun init(context: Context) {

        d("init")

        this.context = WeakReference(context)
    }
}
