/*
 * Ends a CYLALIX tracking session by logging and finishing the ad session, if there is one. It
 * then marks the tracker finished and detaches the media events listener.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger
import tracking.CylalixTracker

class CylalixFinishAction(private val session: CylalixTracker) {

    suspend fun perform() {
        DefaultLogger.d("CylalixTracker", "shutdown(): Calling CYLALIX adSession.finish()")
        session.adSession?.run {
            session.logSessionFinish()
            finish()
        }
        // The tracker is marked finished even when no ad session existed.
        session.finished = true
        session.mediaEvents?.apply { this.listener = null }
    }
}
