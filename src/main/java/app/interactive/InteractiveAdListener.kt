/*
 * Connects detection session callbacks to the shared registry. When a session finishes it is
 * removed, and levels left empty are pruned. Coupon requests and interactivity events go on to the
 * listener registered for the session's ad manager.
 */
package app.interactive

import android.net.Uri

import app.interactive.detector.DetectionSession
import app.interactive.detector.InteractivityListener
import interactivity.BackgroundActionRegistry

import com.obleno.interactivead.InteractivityEvent

internal class InteractiveAdListener : InteractivityListener {
    override fun didFinish(interactive: DetectionSession) {
        // Clearing the listener first stops the finished session from reporting back here.
        interactive.listener = null
        // cleanup runs only if the manager still has an entry; after AllAdsCompleted has removed
        // it, the session is just detached.
        BackgroundActionRegistry.interactiveMatrix[interactive.adBaseManagerForModules]?.let { interactiveAdsMap ->
            interactive.cleanup()
            interactiveAdsMap[interactive.adData]?.remove(interactive)
            // Empty levels are removed bottom up. When the last session of an ad is removed, the
            // ad key goes. When the manager's last ad is removed, the manager key goes.
            if (interactiveAdsMap[interactive.adData]?.size == 0) {
                interactiveAdsMap.remove(interactive.adData)
                if (interactiveAdsMap.size == 0) {
                    BackgroundActionRegistry.interactiveMatrix.remove(interactive.adBaseManagerForModules)
                }
            }
        }
    }

    override fun shouldOverrideCouponPresenting(
        interactive: DetectionSession,
        couponUri: Uri
    ): Boolean {
        BackgroundActionRegistry.cleanupListenerMap()
        // Returns false when no listener is registered for the manager or its get() returns null.
        return BackgroundActionRegistry.interactivityListener[interactive.adBaseManagerForModules]?.get()
            ?.shouldOverrideCouponPresenting(interactive.adBaseManagerForModules, couponUri) ?: false
    }

    override fun didReceiveInteractivityEvent(
        interactive: DetectionSession,
        interactivityEvent: InteractivityEvent
    ) {
        BackgroundActionRegistry.notifyInteractivityEvent(
            interactive.adBaseManagerForModules,
            interactive.adData,
            interactivityEvent
        )
    }
}
