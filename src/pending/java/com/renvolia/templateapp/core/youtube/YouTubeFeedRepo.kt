package com.renvolia.templateapp.core.youtube

import android.net.Uri
import logging.Logger

/**
 * Takes the last path segment, so a short link path yields its id; a parse error is logged and
 * gives null.
 */
fun String.extractYouTubeVideoId(): String? = try {
    Uri.parse(this)?.lastPathSegment
} catch (e: Exception) {
    Logger.w(YouTubeFeedRepo, e, "Could not parse YouTube Url $this")
    null
}
