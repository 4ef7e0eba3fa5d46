package app.sdk.ads

import java.lang.ref.WeakReference

/**
 * The weak reference lets the tracker be collected; once it is gone, run does nothing and the loop
 * ends.
 */
internal class WeakPollTask(private val continuousPlayHandlerImpl: WeakReference<AbstractAdTracker>) : Runnable {

    override fun run() {
        // Reschedules itself every 500 ms for as long as the handler is still alive
        continuousPlayHandlerImpl.get()?.let {
            it.checkNow()
            it.checkVolume()
            it.mainHandler.postDelayed(this, 500L)
        }
    }
}
