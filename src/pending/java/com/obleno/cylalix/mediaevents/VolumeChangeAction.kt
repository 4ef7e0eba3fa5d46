/*
 * Passes the given volume unchanged to the session's own volume-change handling.
 */
package com.obleno.cylalix.mediaevents

import tracker.OmsdkTracker

internal class VolumeChangeAction(
    private val session: OmsdkTracker,
    private val volume: Float
) {
    fun run() {
        session.handleVolumeChange(volume)
    }
}
