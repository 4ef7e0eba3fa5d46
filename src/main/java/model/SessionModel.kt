/*
 * Holds a session's podcast URL, id and two mutable millisecond-style timestamps.
 */
package model

data class SessionModel(@JvmField val podcastUrl: String,
                        @JvmField var sessionId: String,
                        @JvmField var timestamp: Long,
                        @JvmField var lastread: Long)
