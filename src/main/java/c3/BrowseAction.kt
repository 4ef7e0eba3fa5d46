/*
 * Runs the browse action of an interactive ad. It reads a URL from the action's parameters and
 * lets the listener present it. Otherwise it starts a view intent for the URL. It reports the
 * outcome and the finish through the weakly held listener.
 */
package c3

import android.content.Intent
import android.net.Uri
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.BrowseParams
import java.lang.ref.WeakReference

/**
 * Opens the ad's page (a coupon, an offer) in the browser, unless the integrator presents it
 * itself (shouldOverrideCouponPresenting). A missing or empty URL tracks ERROR.
 */
class BrowseAction(override val actionTypeData: ActionTypeData) : Action {
    override var listener: WeakReference<ActionListener>? = null

    override fun start() {
        try {
            // Parameters of any other type give null here, so they end in ERROR.
            val url = (actionTypeData.params as? BrowseParams)?.url
            if (url.isNullOrEmpty()) {
                listener?.get()?.actionTrackEvent(this, AdEvent.ERROR)
                return
            }
            val uri = Uri.parse(url)
            // Only an explicit true skips the intent; a listener that was cleared from its weak
            // reference still gets the browser opened.
            if (listener?.get()?.shouldOverrideCouponPresenting(uri) != true) {
                // Without an app context this returns before PRESENTED is tracked; the finally
                // block still logs the finish.
                val context = AppContextHolder.applicationContext ?: return
                // NEW_TASK is required because the start comes from the application context rather
                // than an activity.
                val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            listener?.get()?.actionTrackEvent(this, AdEvent.PRESENTED)
        } finally {
            // Runs on every path, including early returns and exceptions, so a reachable listener
            // hears of the finish exactly once per start.
            listener?.get()?.logActionDidFinish(this)
        }
    }
}
