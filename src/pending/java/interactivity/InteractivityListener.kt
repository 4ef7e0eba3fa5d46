package interactivity

import android.net.Uri
import com.obleno.interactivead.InteractivityEvent
import adbase.AdBaseManager
import adbase.AdDescriptor

/**
 * Implementations are held only through a WeakReference in BackgroundActionRegistry, so the caller
 * must keep its own strong reference.
 */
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
