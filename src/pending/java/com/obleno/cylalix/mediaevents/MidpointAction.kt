/*
 * Logs the midpoint and forwards it to the session's media events, skipped when they are null.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger

import tracker.OmsdkTracker

internal class MidpointAction(private val session: OmsdkTracker) {
    fun run() {
        DefaultLogger.i("OmsdkTracker", "onMidpoint(): Calling CYLALIX mediaEvents.midPoint()")
        session.mediaEvents?.midpoint()
    }
}
