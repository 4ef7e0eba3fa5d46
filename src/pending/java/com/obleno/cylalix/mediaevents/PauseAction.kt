/*
 * Logs a pause and forwards it to the session's media events, skipped when null.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger

import tracker.OmsdkTracker

internal class PauseAction(private val session: OmsdkTracker) {
    fun run() {
        DefaultLogger.i("OmsdkTracker", "onPause(): Calling CYLALIX mediaEvents.pause()")
        session.mediaEvents?.pause()
    }
}
