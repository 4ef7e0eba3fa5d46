/*
 * Checks that the action carries PlayMediaFileParams with a positive media duration. If so, it
 * reports EXTENDED, raises the internal EXTEND_AD event on the session and logs the finish;
 * otherwise reportError reports ERROR.
 */
package app.interactive.action

import app.interactive.detector.DetectionSession
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import java.lang.ref.WeakReference

/**
 * Extends the ad for [PlayMediaFileParams] with a positive media file duration;
 * reports an error otherwise.
 */
class PlayMediaFileAction(override val actionTypeData: ActionTypeData) : Action {

    override var listener: WeakReference<ActionListener>? = null

    private fun reportError() {
        listener?.get()?.let { it.actionTrackEvent(this, AdEvent.ERROR) }
        // Logging the finish here means a failing start call ends the action just as the success
        // path does.
        listener?.get()?.let { (it as DetectionSession).logActionDidFinish(this) }
    }

    override fun start() {
        val params = actionTypeData.params as? PlayMediaFileParams
        var validParams = false
        if (params != null) {
            if (params.mediaFileDuration <= 0) {
                reportError()
                // Returning here, e.g. for a duration of 0, keeps the second reportError below
                // from running.
                return
            }
            listener?.get()?.let { it.actionTrackEvent(this, AdEvent.EXTENDED) }
            listener?.get()?.let { (it as DetectionSession).actionInternalEvent(this, InteractivityEvent.EXTEND_AD) }
            listener?.get()?.let { (it as DetectionSession).logActionDidFinish(this) }
            validParams = true
        }
        if (!validParams) {
            reportError()
        }
    }
}
