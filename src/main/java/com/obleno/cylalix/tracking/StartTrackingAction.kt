/*
 * Starts tracking by delegating directly to the given tracking session.
 */
package com.obleno.cylalix.tracking

import cylalix.audio.OmsdkTrackingSession

internal class StartTrackingAction(private val tracker: OmsdkTrackingSession) {
    fun run() {
        tracker.startTracking()
    }
}
