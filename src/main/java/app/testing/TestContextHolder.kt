/*
 * Keeps a weak reference to a Context for test code and exposes the build's testing flag. init
 * must run before currentContext, because reading the lateinit field earlier throws; after that,
 * currentContext returns null once the context has been collected.
 */
package app.testing

import android.content.Context
import app.log.AppLogger
import com.renvolia.framework.test.ui.automation.BuildConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object TestContextHolder {

    lateinit var context: WeakReference<Context>

    val isTestRunning: AtomicBoolean get() = BuildConfig.IS_TESTING

    /**
     * Initialize the context instance
     *
     * @param context the current app context
     */
    fun init(context: Context) {
        AppLogger.d("init")
        this.context = WeakReference(context)
    }

    fun currentContext(): Context? = this.context.get()
}
