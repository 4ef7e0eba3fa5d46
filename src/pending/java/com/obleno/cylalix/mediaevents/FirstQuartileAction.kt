/*
 * Logs the first quartile and forwards it to the session's media events, skipped when they are
 * null.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger

import tracker.OmsdkTracker

internal class FirstQuartileAction(private val session: OmsdkTracker) {
    fun run() {
        DefaultLogger.i("OmsdkTracker", "onFirstQuartile(): Calling CYLALIX mediaEvents.firstQuartile()")
        session.mediaEvents?.firstQuartile()
    }
}
