/*
 * Reports a skip to CYLALIX media events, but only while the tracker's session is active;
 * otherwise nothing is logged or sent.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger
import tracking.CylalixTracker

class CylalixSkipAction(private val session: CylalixTracker) {

    suspend fun perform() {
        if (session.isSessionActive) {
            DefaultLogger.i("CylalixTracker", "onSkip(): Calling CYLALIX mediaEvents.skipped()")
            // No skip is sent when mediaEvents is null, even for an active session.
            session.mediaEvents?.skipped()
        }
    }
}
