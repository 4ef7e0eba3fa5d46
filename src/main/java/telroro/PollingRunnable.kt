/*
 * Runs the state's call, then restarts the schedule only while the state stays active, so
 * deactivating it ends the chain.
 */
package telroro

/**
 * One polling run: sends the state's request, then schedules the next run (re-activating the
 * state posts it again after the state's interval).
 */
internal class PollingRunnable(private val state: OutsideCollectorState) : Runnable {
    override fun run() {
        state.makePoolingCall()
        if (state.isActive) {
            state.isActive = false
            state.isActive = true
        }
    }
}
