/*
 * Callback contract for hosts: it receives interactivity events for an ad manager and its ad, and
 * gives a boolean answer for each coupon URI.
 */
package interactivity

import android.net.Uri
import com.obleno.interactivead.InteractivityEvent
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdData as AdDescriptor

interface InteractivityListener {
    fun onReceiveInteractivityEvent(
        adBaseManager: AdBaseManager,
        adDescriptor: AdDescriptor,
        interactivityEvent: InteractivityEvent,
    )

    fun shouldOverrideCouponPresenting(
        adBaseManager: AdBaseManager,
        couponUri: Uri,
    ): Boolean
}
