/*
 * Logs and reports the third-quartile playback milestone to CYLALIX media events. Unlike the skip
 * action, it does not check that the session is active.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger
import tracking.CylalixTracker

class CylalixThirdQuartileAction(private val session: CylalixTracker) {

    suspend fun perform() {
        DefaultLogger.i("CylalixTracker", "onThirdQuartile(): Calling CYLALIX mediaEvents.thirdQuartile()")
        session.mediaEvents?.thirdQuartile()
    }
}
