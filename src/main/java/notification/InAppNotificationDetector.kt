/*
 * Runs one ad detection as a platform AlertDialog. start checks that there are buttons and a live
 * activity, reports the start and shows the list of buttons. The tap and cancel callbacks then
 * report the outcome and tracking events to the weakly held listener and reset the detector's
 * flags. stop, pause and resume act on the dialog held in a field. That field is cleared as soon
 * as an outcome has been reported, so later calls no longer touch the dialog.
 */
package notification

import android.app.AlertDialog
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.model.InAppNotificationParams
import com.obleno.interactivead.internal.model.MethodTypeData
import detection.BaseDetector
import app.util2.toSecondsTimestamp

/**
 * The in-app notification method: a dialog over the app's current screen, titled by the method's
 * "displayed" notification, lists the ad's buttons. A tap on a button is the detection of that
 * button's action (keyed by the button id); dismissing it is no detection.
 */
internal class InAppNotificationDetector(override val methodTypeData: MethodTypeData) : BaseDetector() {

    override var defaultExtendableTime: Double = 10.0

    /**
     * Derived from the params' millisecond value through toSecondsTimestamp; null when the params
     * or the value are missing.
     */
    override var initialInactivityTime: Double? =
        methodTypeData.params?.initialInactivityTimeInMillis?.toSecondsTimestamp()

    private var dialog: AlertDialog? = null

    override fun start() {
        // Params of another type give no buttons, the same as an empty list, so start fails rather
        // than showing an empty dialog.
        val buttons = (methodTypeData.params as? InAppNotificationParams)?.buttons.orEmpty()
        val activity = AppContextHolder.currentActivity?.get()
        // A finishing activity cannot show a dialog, so it is treated like having no activity.
        if (activity == null || activity.isFinishing || buttons.isEmpty()) {
            // When both checks fail, the missing-buttons message wins.
            val message = if (buttons.isEmpty()) "In-app notification has no buttons" else "No activity to present the in-app notification"
            listener?.get()?.didFail(this, Error(message))
            listener?.get()?.detectionTrackingEvents(this, AdEvent.ERROR, null)
            // Returning here before didStart means the listener sees didFail and an ERROR event,
            // but never a start.
            resetFlags()
            return
        }
        listener?.get()?.didStart(this)
        val content = methodTypeData.notifications?.get(AdEvent.DISPLAYED.rawValue)
        // A label is the button's title, else its action type id, else its 1-based place; for
        // example, the third button with neither becomes "3".
        val labels = buttons.mapIndexed { i, b -> b.title ?: b.actionType?.id?.value ?: "${i + 1}" }
        // Labels follow the order of buttons, so the index the click listener receives is an index
        // into buttons.
        dialog = AlertDialog.Builder(activity)
            .setTitle(content?.title ?: AppContextHolder.applicationName)
            .setItems(labels.toTypedArray()) { _, which -> buttonTapped(which) }
            .setOnCancelListener { dismissed() }
            .create()
        dialog?.show()
        // DISPLAYED is tracked only after show, once the dialog has been asked onto the screen.
        listener?.get()?.detectionTrackingEvents(this, AdEvent.DISPLAYED, null)
    }

    private fun buttonTapped(index: Int) {
        // The buttons are read from the params again at tap time. A missing list or an
        // out-of-range index returns without reporting anything.
        val buttons = (methodTypeData.params as? InAppNotificationParams)?.buttons ?: return
        val button = buttons.getOrNull(index) ?: return
        // Cleared before reporting, so a stop during the listener's callbacks finds no dialog; a
        // list dialog closes itself on an item click.
        dialog = null
        listener?.get()?.didDetect(this, button.id)
        // The tracking keys are button1..button10, by the button's place in the list.
        AdEvent.values().firstOrNull { it.rawValue == "button${index + 1}" }?.let {
            listener?.get()?.detectionTrackingEvents(this, it, null, button.id)
        }
        // The per-button event goes out first and DETECTED after it, both carrying the button id.
        // A place with no matching event key gets only DETECTED.
        listener?.get()?.detectionTrackingEvents(this, AdEvent.DETECTED, null, button.id)
        resetFlags()
    }

    private fun dismissed() {
        // Cancelling covers the back key and a tap outside the dialog. Clearing the field first
        // means a later stop has nothing to dismiss.
        dialog = null
        listener?.get()?.didNotDetect(this)
        listener?.get()?.detectionTrackingEvents(this, AdEvent.DISMISSED, null)
        resetFlags()
    }

    override fun stop() {
        // The cancel listener is removed before the dialog goes, so nothing after this call can
        // report a dismissal; stop reports only didStop.
        dialog?.setOnCancelListener(null)
        dialog?.dismiss()
        dialog = null
        listener?.get()?.didStop(this)
    }

    override fun pause() {
        // hide keeps the dialog and its state, so resume can show the same dialog again. With no
        // dialog, pause and resume only report to the listener.
        dialog?.hide()
        listener?.get()?.didPause(this)
    }

    override fun resume() {
        dialog?.show()
        listener?.get()?.didResume(this)
    }
}
