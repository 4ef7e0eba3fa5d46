/*
 * Declares the three callbacks a detection session sends to its listener. Each callback passes the
 * session, so one listener can serve several sessions.
 */
package app.interactive.detector

import android.net.Uri
import com.obleno.interactivead.InteractivityEvent

/**
 * What a [DetectionSession] tells the interactive module (held weakly): it finished, an
 * interactivity event for the integrator, and whether the integrator presents a coupon itself.
 */
interface InteractivityListener {
    fun didFinish(interactive: DetectionSession)

    fun didReceiveInteractivityEvent(interactive: DetectionSession, interactivityEvent: InteractivityEvent)

    /**
     * Returning true means the integrator presents the coupon at couponUri itself.
     */
    fun shouldOverrideCouponPresenting(interactive: DetectionSession, couponUri: Uri): Boolean
}
