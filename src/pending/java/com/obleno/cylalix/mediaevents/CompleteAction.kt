/*
 * Logs a completion and forwards it to the session's media events, doing nothing when they are
 * null.
 */
package com.obleno.cylalix.mediaevents

import tracker.OmsdkTracker

import logging.DefaultLogger

internal class CompleteAction(private val session: OmsdkTracker) {
    fun run() {
        DefaultLogger.i("OmsdkTracker", "onComplete(): Calling CYLALIX mediaEvents.complete()")
        session.mediaEvents?.complete()
    }
}
