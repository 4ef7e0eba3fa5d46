/*
 * Maps player error codes 500 to 503 to names; fromInt returns null for any other value, so
 * fromInt(404) gives null.
 */
package com.renvolia.framework.base.player

enum class ErrorCode(val value: Int) {

    UNKNOWN_ERROR(500),
    CONNECTION_ERROR(501),
    PLAYLIST_PARSE_ERROR(502),
    PLAYBACK_ERROR(503);

    companion object {
        private val map = values().associateBy(ErrorCode::value)
        fun fromInt(type: Int) = map[type]
    }
}
