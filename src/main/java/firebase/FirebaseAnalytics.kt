/*
 * init stores the context in a weak reference, so this process-wide object does not keep it from
 * being collected. Readers go through appContext, which guards the lateinit field.
 */
package firebase

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Holds the application context for the Firebase provider; set by FirebaseAnalyticsInitializer
 * when the app starts.
 */
object FirebaseAnalytics {

    lateinit var context: WeakReference<Context>

    /** Null before init or once the context is collected. */
    val appContext: Context?
        get() = if (::context.isInitialized) context.get() else null

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
