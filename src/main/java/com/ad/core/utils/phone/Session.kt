package com.ad.core.utils.phone

import kotlin.math.abs
import kotlin.random.Random

/**
 * Keeps track of the current session id and its last access time,
 * so that a new session id is issued after 30 minutes without access.
 */
internal object Session {
    private var lastSessionId: String? = null
    private var lastAccessTime: Long? = null //unix time

    fun sessionId(): String {
        val currentEpoch = System.currentTimeMillis()
        // Format is "<epoch ms>.<0..999998>"; abs keeps the random part non-negative.
        var sessionId = "${currentEpoch}.${abs(Random.nextInt() % 999999)}"

        val timeDifference = lastAccessTime
            ?.let {
                val difference = currentEpoch - it
                difference
            }
            ?: currentEpoch // first entry default to epoch time difference

        // An existing id is reused when the previous access was 0 to 30 minutes ago; a negative
        // difference from a clock moved backwards also starts a new session.
        lastSessionId?.let { oldSessionId ->
            if (timeDifference <= 30 * 60 * 1000L && timeDifference >= 0L) {
                sessionId = oldSessionId
            } else {
                lastSessionId = sessionId
            }
        }

        if (lastSessionId == null)
            lastSessionId = sessionId

        // Every call refreshes the access time, so the 30-minute window slides with each use.
        lastAccessTime = currentEpoch

        return sessionId
    }

    /**
     * resets the sessionId, therefore, getting a new one on next access.
     */
    fun clearSessionId() {
        lastAccessTime = null
        lastSessionId = null
    }
}
