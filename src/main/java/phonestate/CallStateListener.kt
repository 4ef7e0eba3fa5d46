/*
 * Adapts the deprecated PhoneStateListener to a plain callback that receives only the call state;
 * the phone number the platform passes is dropped.
 */
package phonestate

import android.telephony.PhoneStateListener

/** The call-state listener of the telephony API before TelephonyCallback (API < 31). */
@Suppress("DEPRECATION")
class CallStateListener(private val onCallStateChanged: (Int) -> Unit) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        // This calls the constructor's function, not the override. A call with one Int matches
        // only the property's invoke, since the override takes two parameters.
        onCallStateChanged(state)
    }
}
