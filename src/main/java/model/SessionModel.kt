package model

/**
 * Tracks a session per podcastUrl; sessionId and timestamps change in place.
 */
data class SessionModel(val podcastUrl: String,
                        var sessionId: String,
                        var timestamp: Long,
                        var lastread: Long)
