/*
 * Turns each advertising-settings update into a fresh outside-ad-break polling state on the
 * collector.
 */
package com.obleno.datacollector.payload

import telroro.OutsideCollectorState
import telroro.OutsidePollingCollector

/**
 * Receives the advertising settings and starts the collector's outside-ad-break polling with
 * them; the collector decides whether it polls now (only while no ad break polls).
 */
internal class OutsideCollectorStateUpdater(
    private val collector: OutsidePollingCollector
) : (String, Boolean) -> Unit {
    override fun invoke(advertisingId: String, isLimitAdTrackingEnabled: Boolean) {
        // The old state is cleaned up before being replaced, so at most one outside state is live.
        collector.outsidePollingCollector?.cleanup()
        // The new state has no current ad, copies the collector's config and base URL now, and
        // reads activity data through transitionManager whenever it calls back.
        collector.outsidePollingCollector = OutsideCollectorState(
            currentAd = null,
            advertisingId = advertisingId,
            isLimitAdTrackingEnabled = isLimitAdTrackingEnabled,
            type = PollingState.OUTSIDE_AD_BREAK,
            zcConfigPolling = collector.configPolling,
            baseURL = collector.baseURL,
            getActivityDataCallback = { collector.transitionManager.getDataForPolling() }
        )
        // This runs after the assignment, so the collector decides from the new state.
        collector.updateOutsidePollingCollectorState()
    }
}
