/*
 * Resolves the session id for a session key at a given timestamp and passes it to the callback. A
 * stored record keeps its id while it is still inside the expiration interval; otherwise a new
 * UUID replaces it. The record is then updated, or a new one is inserted, through WorkScheduler.
 */
package com.obleno.core.rad

import java.util.UUID
import kotlin.jvm.internal.Ref
import model.SessionModel
import upload.TimeoutSettings
import upload.WorkScheduler

internal class RadSessionIdFetcher(
    private val sessionKey: String,
    private val callback: (String) -> Unit,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        val sessionId = Ref.ObjectRef<String>()
        sessionId.element = ""
        WorkScheduler.getSession(sessionKey)?.let {
            // the stored id is reused until the timeout has passed since the session started
            if (timestamp < it.timestamp + TimeoutSettings.sessionExpirationTimeInterval) {
                sessionId.element = it.sessionId
            } else {
                // When the session has expired, its start timestamp moves to now, which restarts
                // the window. For example, with a start of 1000 and an interval of 300, a
                // timestamp of 1300 is not below 1300, so the session rolls over.
                sessionId.element = UUID.randomUUID().toString()
                it.timestamp = timestamp
                it.sessionId = sessionId.element
            }
            it.lastread = timestamp
            WorkScheduler.updateSession(it)
        } ?: run {
            // With no stored session, the start and last-read timestamps both take this call's
            // timestamp.
            sessionId.element = UUID.randomUUID().toString()
            WorkScheduler.insertSession(
                SessionModel(
                    sessionKey,
                    sessionId.element,
                    timestamp,
                    timestamp
                )
            )
        }

        callback(sessionId.element)
    }
}
