package work.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.a0_2
import androidx.work.impl.o0_2
import java.util.concurrent.TimeUnit

/**
 * Allows scheduling of timeouts of running work.
 *
 * This class maintains an internal mapping of running work to their timeouts (represented via [Runnable]s). When
 * timeouts trigger, the associated [Runnable] is invoked. That [Runnable] asks the launcher to stop the work.
 *
 * All methods on this class are thread-safe.
 */
internal class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: o0_2,
    timeoutMs: Long = TimeUnit.MINUTES.toMillis(90)
) {

    private val mLock = Any()
    private val timeoutMillis: Long
    private val tokenRunnables: MutableMap<a0_2, Runnable> = LinkedHashMap()

    private fun stopTimedOutWork(workTimeoutScheduler: WorkTimeoutScheduler, token: a0_2) {
        val launcher = workTimeoutScheduler.launcher
        // 3 is the timeout stop reason
        launcher.stopWork(token, 3)
    }

    /**
     * Tracks a timeout for work represented by [token]
     */
    fun track(token: a0_2) {
        val runnable = Runnable { stopTimedOutWork(this@WorkTimeoutScheduler, token) }
        // The map is guarded by mLock, while scheduling happens outside the lock. Tracking the
        // same token again overwrites its stored runnable.
        synchronized(mLock) { tokenRunnables.put(token, runnable) }
        // Unless a timeout is passed in, the delay is 90 minutes, which is 5,400,000 ms.
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }

    /**
     * Cancels the timeout of work represented by [token]
     */
    fun cancel(token: a0_2) {
        var runnable: Runnable?
        synchronized(mLock) {
            // Removing under the lock means only one concurrent caller receives the runnable and
            // cancels it.
            runnable = tokenRunnables.remove(token)
        }
        // Null when the token was never tracked or was already cancelled; in that case nothing is
        // cancelled.
        if (runnable != null) {
            runnableScheduler.cancel(runnable!!)
        }
    }

    init {
        this.timeoutMillis = timeoutMs
    }
}
