/*
 * Sends at most one impression per session, and none once the session is finished.
 */
package com.obleno.cylalix.mediaevents

import logging.DefaultLogger

import tracker.OmsdkTracker

internal class ImpressionAction(private val session: OmsdkTracker) {
    fun run() {
        // impressionSent becomes true after the call even when adEvents is null, so every later
        // run takes the error branch.
        if (!session.sessionFinished && !session.impressionSent) {
            DefaultLogger.i("OmsdkTracker", "onImpression(): Calling CYLALIX adEvents.impressionOccurred()")
            session.adEvents?.impressionOccurred()
            session.impressionSent = true
            session.logImpressionOk()
        } else {
            session.logImpressionError()
            DefaultLogger.d("OmsdkTracker", "onImpression(): SESSION FINISHED or Impression event already sent (NOT calling CYLALIX impression event)")
        }
    }
}
