/*
 * Runs the calendar action of an interactive ad. It checks the event parameters, then builds an
 * insert intent on the events content URI, adding description, location and end time only when
 * they are set. It confirms that some activity accepts the intent before starting it. ERROR,
 * FAILED or PRESENTED is tracked, and the finish is always logged.
 */
package c3

import android.content.Intent
import android.provider.CalendarContract
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.CalendarParams
import java.lang.ref.WeakReference

/**
 * Opens the calendar's new-event screen filled with the ad's event. Without a title or a start
 * it tracks ERROR; with no calendar app to take the intent, FAILED.
 */
class CalendarAction(override val actionTypeData: ActionTypeData) : Action {
    override var listener: WeakReference<ActionListener>? = null

    override fun start() {
        try {
            val params = actionTypeData.params as? CalendarParams
            val start = params?.startDate
            // Parameters of another type give a null params, whose title also reads as null, so
            // they take this branch too.
            if (params?.title.isNullOrEmpty() || start == null) {
                listener?.get()?.actionTrackEvent(this, AdEvent.ERROR)
                return
            }
            // A missing context returns with no event tracked; only the finish is logged.
            val context = AppContextHolder.applicationContext ?: return
            val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).apply {
                putExtra(CalendarContract.Events.TITLE, params?.title)
                params?.description?.let { putExtra(CalendarContract.Events.DESCRIPTION, it) }
                params?.location?.let { putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
                // start is non-null after the check above; it is passed unchanged as the begin
                // time.
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
                params?.endDate?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // resolveActivity returns null when no installed activity accepts the intent, and
            // startActivity would then throw; this case is tracked as FAILED instead.
            if (intent.resolveActivity(context.packageManager) == null) {
                listener?.get()?.actionTrackEvent(this, AdEvent.FAILED)
                return
            }
            context.startActivity(intent)
            listener?.get()?.actionTrackEvent(this, AdEvent.PRESENTED)
        } finally {
            // The finally block logs the finish on every path, including the early returns above.
            listener?.get()?.logActionDidFinish(this)
        }
    }
}
