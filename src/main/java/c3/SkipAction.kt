/*
 * Handles the skip choice of an interactive ad. It makes three listener calls in a fixed order and
 * reads no parameters or context.
 */
package c3

import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import com.obleno.interactivead.internal.model.ActionTypeData
import java.lang.ref.WeakReference

/**
 * The listener's "no": tracks SKIP, asks the session to skip the ad (which also tells the
 * integrator), then finishes. It needs no parameters, so it runs in the background too.
 */
class SkipAction(override val actionTypeData: ActionTypeData) : Action {
    override var listener: WeakReference<ActionListener>? = null

    override fun start() {
        // Each call re-reads the weak reference, so if the listener is collected midway, the
        // remaining calls are skipped.
        listener?.get()?.actionTrackEvent(this, AdEvent.SKIP)
        listener?.get()?.actionInternalEvent(this, InteractivityEvent.SKIP_AD)
        listener?.get()?.logActionDidFinish(this)
    }
}
