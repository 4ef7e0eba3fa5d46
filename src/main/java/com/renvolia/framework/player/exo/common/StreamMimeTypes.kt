package com.renvolia.framework.player.exo.common

import com.renvolia.framework.player.common.extensions.isDASHMimeType
import com.renvolia.framework.player.common.extensions.isHLSMimeType

// Return the normalized mime types for HLS - application/x-mpegURL, DASH - application/dash+xml
internal fun String.normalizeMimeType(): String {
    // HLS is checked before DASH, so a string matching both gets the HLS type; unmatched strings
    // are returned unchanged.
    return when {
        isHLSMimeType(this) -> "application/x-mpegURL"
        isDASHMimeType(this) -> "application/dash+xml"
        else -> this
    }
}
