/*
 * Forwards the PhoneStateListener callback to TelephonyMonitor. The suppression and the Deprecated
 * mark follow from PhoneStateListener itself being deprecated in current Android SDKs.
 */
package connectivity3

import android.telephony.PhoneStateListener

/**
 * The listener TelephonyMonitor registers before Android 12: hands each data connection state to
 * the monitor's handler.
 */
@Suppress("DEPRECATION")
internal class DataConnectionStateListener(private val monitor: TelephonyMonitor) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onDataConnectionStateChanged(state: Int) {
        monitor.onDataConnectionStateChanged(state)
    }
}
