/*
 * Runs a phone-call action from its CallParams: it checks the number, then either places the call
 * directly or opens the dialer, and reports progress to a weakly held listener. When
 * READ_PHONE_STATE is granted, a CallStateMonitor is registered. Changes reach onCallStateChanged,
 * which posts to the main thread: OFFHOOK leads to markStarted and IDLE leads to stop, so the
 * finish is reported only when the call ends. Without that monitor, the finish is reported as soon
 * as the call or dial intent is sent. The started and finished flags keep markStarted and stop
 * from reporting more than once.
 */
package app.interactive.action

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Patterns
import com.obleno.interactivead.callbacks.CallStateChangeCallback
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.CallParams
import com.obleno.interactivead.event.AdEvent
import app.sdk.core.AppContextHolder
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import java.lang.ref.WeakReference
import app.support.PermissionChecker
import telephony.CallStateMonitor

class CallStateHandler(override val actionTypeData: ActionTypeData) : Action {

    /**
     * Set on the first OFFHOOK. stop ignores IDLE until this is true, so an IDLE reported before
     * the call connects does not finish the action.
     */
    private var started = false
    /**
     * Set by the first stop that passes its guard, so any later IDLE sends no second STOPPED or
     * finish.
     */
    private var finished = false

    override var listener: WeakReference<ActionListener>? = null

    /**
     * Created only when phone-state permission is granted. It is unregistered and cleared when the
     * call intent throws or the code falls back to the dialer.
     */
    internal var oblenoTelephonyCallStateCallback: CallStateMonitor? = null
    /**
     * Takes TelephonyManager call-state constants and ignores any other state, such as RINGING.
     * Posting to the main looper makes the listener notifications run on the main thread.
     */
    internal fun onCallStateChanged(newState: Int) {
        when (newState) {
            TelephonyManager.CALL_STATE_OFFHOOK -> Handler(Looper.getMainLooper()).post { markStarted() }
            TelephonyManager.CALL_STATE_IDLE -> Handler(Looper.getMainLooper()).post { stop() }
        }
    }

    override fun start() {
        // Verify we have a valid number to call
        val params = (actionTypeData.params as? CallParams)
        // The whole number must match Patterns.PHONE. Missing params or a mismatch report ERROR
        // and a finish before any monitor exists.
        if (params ==null || !Patterns.PHONE.matcher(params.number).matches()) {
            reportError()
            return
        }

        // Kick off direct call if supported and needed
        if (params.directCall) {
            // With no application context, the permission checks are skipped and the code falls
            // through to the finish report below without calling or dialing.
            val context = AppContextHolder.applicationContext
            if (context != null) {
                val phoneCallPermissionStatus = PermissionChecker.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                val phoneStatePermissionStatus = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)

                // Monitor call state (not starting, but connection/ring)
                var usingDirectCall = false
                // Only monitor when allowed to read the phone state
                if (phoneStatePermissionStatus == PackageManager.PERMISSION_GRANTED) {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {telephonyManager ->
                        oblenoTelephonyCallStateCallback = CallStateMonitor(telephonyManager, CallStateChangeCallback(this))
                        oblenoTelephonyCallStateCallback?.registerTelephonyCallback()
                    }
                    // Set whenever phone-state permission is granted. It makes start return
                    // without finishing and leaves the finish to stop.
                    usingDirectCall = true
                }

                // Match to direct call permission (not the capability)
                if (phoneCallPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                    val number = params.number
                    try {
                        // Start dialing ASAP
                        val callIntent = Intent(Intent.ACTION_CALL)
                        // The number goes in as a tel: URI. NEW_TASK is needed because the
                        // activity is started from the application context, not from an Activity.
                        callIntent.data = Uri.parse("tel:$number")
                        callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppContextHolder.applicationContext?.startActivity(callIntent)
                    } catch (e: Exception) {
                        // After a failure the monitor is unregistered and dropped, so no later
                        // state change can report STARTED or STOPPED for an action already
                        // reported as an error.
                        reportError()
                        oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
                        oblenoTelephonyCallStateCallback = null
                        return
                    }

                    // Report started since we've kicked off an attempt
                    if (!usingDirectCall) {
                        // With no monitor, no OFFHOOK will arrive, so STARTED is reported right
                        // after the call intent.
                        listener?.get()?.let { notify(it, this, AdEvent.STARTED) }
                    }
                } else {
                    // Without CALL_PHONE, FALLBACK is reported and the monitor is removed, because
                    // dial does not track call state and reports its own finish.
                    listener?.get()?.let { notify(it, this, AdEvent.FALLBACK) }
                    oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
                    oblenoTelephonyCallStateCallback = null
                    // fallback
                    dial(params.number)
                }

                // The call state monitor finishes the action once the call ends
                if (usingDirectCall) {
                    return
                }
            }
            listener?.get()?.logActionDidFinish(this)
        } else {
            // Calls that are not direct go straight to the dialer, which reports DIALED or ERROR
            // and then the finish.
            dial(params.number)
        }
    }

    /**
     * Notifies ERROR and then the finish. It is used when validation or the call intent fails.
     */
    fun reportError() {
        listener?.get()?.let { notify(it, this, AdEvent.ERROR) }
        listener?.get()?.logActionDidFinish(this)
    }

    /**
     * Opens the dialer with the number filled in, and the user still places the call. DIALED is
     * sent after startActivity returns and ERROR if it throws. The finally block reports the
     * finish in both cases.
     */
    fun dial(number: String) {
        try {
            val callIntent = Intent(Intent.ACTION_DIAL)
                .apply {
                    data = Uri.parse("tel:$number")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            AppContextHolder.applicationContext?.startActivity(callIntent)
            // Report dialed since we've kicked off an attempt
            listener?.get()?.let { notify(it, this, AdEvent.DIALED) }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.get()?.let { notify(it, this, AdEvent.ERROR) }
        } finally {
            listener?.get()?.logActionDidFinish(this) // No call state tracking here, so the action is done
        }
    }

    private fun markStarted() {
        // Report started once the call is connecting
        if (!started) {
            started = true
            listener?.get()?.let { notify(it, this, AdEvent.STARTED) }
        }
    }


    private fun stop() {
        // Report stopped once a started call has ended
        if (started && !finished) {
            finished = true
            // Unregistering here stops further call-state callbacks once the call has ended. The
            // monitor reference itself is kept.
            oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
            listener?.get()?.let { notify(it, this, AdEvent.STOPPED) }
            listener?.get()?.logActionDidFinish(this)
        }
    }
}
