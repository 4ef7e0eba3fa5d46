/*
 * Asks WorkScheduler for a batch of events keyed by session id, passing PollingHandler.batchLimit,
 * and hands each session's events to BackgroundJobManager. It refreshes the runner only when the
 * batch was not empty.
 */
package com.obleno.core.rad

import upload.BackgroundJobManager
import upload.PollingHandler
import upload.WorkScheduler

internal class RadBatchLoader {
    suspend operator fun invoke() {
        val eventsBySession = WorkScheduler.fetchBatchEvents(PollingHandler.batchLimit)
        for (sessionId in eventsBySession.keys) {
            eventsBySession[sessionId]?.let {
                BackgroundJobManager.addSession(
                    sessionId, it
                )
            }
        }
        if (eventsBySession.isNotEmpty()) {
            BackgroundJobManager.updateRunner()
        }
    }
}
