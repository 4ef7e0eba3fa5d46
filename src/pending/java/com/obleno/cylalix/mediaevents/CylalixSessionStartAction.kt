/*
 * Starts the tracker's CYLALIX session with the given configuration, as one suspendable step.
 */
package com.obleno.cylalix.mediaevents

import com.obleno.cylalix.model.CylalixSessionConfig
import tracking.CylalixTracker

class CylalixSessionStartAction(
    private val session: CylalixTracker,
    private val config: CylalixSessionConfig
) {

    suspend fun perform() {
        session.start(config)
    }
}
