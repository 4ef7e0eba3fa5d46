/*
 * init stores the context in a weak reference, so this process-wide object does not keep it from
 * being collected. Readers go through appContext, which guards the lateinit field.
 */
package comscore

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Holds the application context for the comScore provider; set by ComScoreAnalyticsInitializer
 * when the app starts.
 */
object ComScoreAnalytics {

    lateinit var context: WeakReference<Context>

    /** Null before init or once the context is collected. */
    val appContext: Context?
        get() = if (::context.isInitialized) context.get() else null

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
