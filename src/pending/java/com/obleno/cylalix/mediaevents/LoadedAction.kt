/*
 * Builds VAST properties for the loaded media and passes them to the session's ad events, then
 * logs whether that was possible.
 */
package com.obleno.cylalix.mediaevents

import com.obleno.cylalix.position.Api31Helper

import logging.DefaultLogger

import tracker.OmsdkTracker

import vast.VastProperties

internal class LoadedAction(
    private val session: OmsdkTracker,
    private val skipOffset: Double,
    private val skippable: Boolean
) {
    fun run() {
        // The media counts as skippable only when the session offset is strictly below the given
        // one: session 5.0 against 10.0 gives skippable properties carrying 5.0, while 10.0
        // against 10.0 gives non-skippable properties.
        val vastProperties = if (session.skipOffsetSeconds < skipOffset) {
            VastProperties.createVastPropertiesForSkippableMedia(
                session.skipOffsetSeconds,
                skippable,
                Api31Helper.STANDALONE
            )
        } else {
            VastProperties.createVastPropertiesForNonSkippableMedia(
                skippable,
                Api31Helper.STANDALONE
            )
        }
        DefaultLogger.i("OmsdkTracker", "onLoaded(): Calling CYLALIX adEvents.loaded() with vastProperties: $vastProperties")
        // The properties are built and logged before this check, so the error log runs whenever
        // adEvents is null.
        session.adEvents?.let { adEvents ->
            adEvents.loaded(vastProperties)
            session.logAdLoadedOk()
        } ?: session.logAdLoadedError()
    }
}
