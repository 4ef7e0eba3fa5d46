/*
 * Logs a resume and forwards it to the session's media events, skipped when null.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger

import tracker.OmsdkTracker

internal class ResumeAction(private val session: OmsdkTracker) {
    fun run() {
        DefaultLogger.i("OmsdkTracker", "onResume(): Calling CYLALIX mediaEvents.resume()")
        session.mediaEvents?.resume()
    }
}
