/*
 * Keeps a weak reference to an Android Context for app-wide use and forwards reads and writes of
 * its logger to Logger.
 */
package app.core

import android.content.Context
import com.renvolia.framework.utils.connectivity.NetworkMonitor
import logging.Logger
import logging.d
import java.lang.ref.WeakReference

object AppContextHolder {

    var logger: Logger?
        get() = Logger.logger
        set(value) { Logger.logger = value }

    /**
     * This must be set by init before it is first read, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d("init")
        this.context = WeakReference(context)
        NetworkMonitor.init(this.context)
    }

}
