/*
 * Runs the send-mail action of an interactive ad. It filters the recipients and builds a SENDTO
 * intent with the optional subject and body. It checks that a mail app can take the intent, starts
 * it, and tracks ERROR, FAILED or PRESENTED. The finish is logged on every path.
 */
package c3

import android.content.Intent
import android.net.Uri
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.SendEmailParams
import java.lang.ref.WeakReference

/**
 * Opens the mail app with a prepared mail (recipients, subject, body). Without recipients it
 * tracks ERROR; with no mail app to take the intent, FAILED.
 */
class SendEmailAction(override val actionTypeData: ActionTypeData) : Action {
    override var listener: WeakReference<ActionListener>? = null

    override fun start() {
        try {
            val params = actionTypeData.params as? SendEmailParams
            // Blank addresses are dropped first, so a list such as [" ", ""] counts as empty and
            // tracks ERROR.
            val recipients = params?.to?.filter { it.isNotBlank() }
            if (recipients.isNullOrEmpty()) {
                listener?.get()?.actionTrackEvent(this, AdEvent.ERROR)
                return
            }
            val context = AppContextHolder.applicationContext ?: return
            // A bare mailto: URI with SENDTO limits the match to mail apps; the recipients travel
            // in the extra instead of the URI.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                // EXTRA_EMAIL takes a String array, hence the conversion from the filtered list.
                putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
                params?.subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
                params?.body?.let { putExtra(Intent.EXTRA_TEXT, it) }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With no matching mail app, startActivity would throw, so this case is tracked as
            // FAILED and the method returns.
            if (intent.resolveActivity(context.packageManager) == null) {
                listener?.get()?.actionTrackEvent(this, AdEvent.FAILED)
                return
            }
            context.startActivity(intent)
            listener?.get()?.actionTrackEvent(this, AdEvent.PRESENTED)
        } finally {
            listener?.get()?.logActionDidFinish(this)
        }
    }
}
