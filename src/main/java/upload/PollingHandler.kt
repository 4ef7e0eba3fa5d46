/*
 * Keeps two intervals and one runnable for the main looper's handler. Only setup changes the
 * intervals, and it then reposts that same runnable on the main thread.
 */
package upload

import android.os.Handler
import android.os.Looper

/**
 * Polls the RAD event database while RAD is enabled: every [pollingInterval] seconds a batch of
 * at most [batchLimit] stored events is handed to the background upload sessions.
 */
object PollingHandler {
    internal val handler = Handler(Looper.getMainLooper())

    internal val pollingRunnable = CleanupScheduleTask()

    /** Events read per polling pass. */
    internal const val batchLimit = 100

    /** Seconds between two polling passes. */
    internal var pollingInterval: Long = 10L
        private set

    /** Seconds before a failed pass is tried again. */
    internal var retryInterval: Long = 100L
        private set

    /**
     * Takes the intervals from the RAD configuration and (re)starts polling now.
     */
    fun setup(retryIntervalSec: Long, pollingIntervalSec: Int) {
        retryInterval = retryIntervalSec
        pollingInterval = pollingIntervalSec.toLong()
        // Removing pending posts first means a second setup call still leaves just one queued run
        // of the runnable, not two.
        handler.removeCallbacks(pollingRunnable)
        handler.post(pollingRunnable)
    }
}
