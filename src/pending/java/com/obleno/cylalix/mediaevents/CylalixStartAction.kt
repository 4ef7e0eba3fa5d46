/*
 * Reports playback start to CYLALIX media events with the duration in seconds and the player
 * volume, logging both values first.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger
import tracking.CylalixTracker

class CylalixStartAction(
    private val duration: Double,
    private val volume: Float,
    private val session: CylalixTracker
) {

    suspend fun perform() {
        DefaultLogger.i(
            "CylalixTracker",
            "onStart(): Calling CYLALIX audioEvents.start(duration=[$duration] sec, volume=[$volume])"
        )
        // Duration is converted from Double to Float for the call, so 30.0 is sent as 30.0f;
        // nothing is sent when mediaEvents is null.
        session.mediaEvents?.start(duration.toFloat(), volume)
    }
}
