/*
 * Classifies player streams: it checks that URL and offline streams carry the fields playback
 * needs, and tells HLS sources from DASH ones. Both HLS and DASH detection need a mime type found
 * in a lazily built lowercase list and the matching extension on the media URL. Offline streams
 * also need a uri string with a content or file prefix.
 */
package com.renvolia.framework.player.common.extensions

import com.renvolia.framework.utils.extensions.hasExtension
import player.core.Bearer
import player.core.OfflineStream
import player.core.StreamingSource
import player.core.UrlStream
import java.net.URL
import java.util.Locale

/**
 * Built once, on first access.
 */
val hlsMimeTypes: ArrayList<String> by lazy { getMimeTypesForHls() }

val dashMimeTypes: ArrayList<String> by lazy { getMimeTypesForDash() }

fun UrlStream.isValid() = isStreamValid(this)

fun OfflineStream.isValid() = isStreamValid(this)

// Only checks that a media url and a mime type are present
fun isStreamValid(bearer: UrlStream): Boolean =
    bearer.mediaUrl?.isNotEmpty() == true
            && bearer.mimeType?.isNotEmpty() == true

// Requires a uri path, a mime type, and a content or raw file uri
fun isStreamValid(bearer: OfflineStream): Boolean =
    bearer.mediaUri?.path?.isNotEmpty() == true
            && bearer.mimeType?.isNotEmpty() == true
            && (bearer.isContentFile() || bearer.isRawFile())

fun isStreamContentFile(stream: OfflineStream): Boolean =
    stream.mediaUri?.toString()?.startsWith("content") ?: false

fun OfflineStream.isContentFile(): Boolean = isStreamContentFile(this)

fun isStreamRawFile(stream: OfflineStream): Boolean =
    stream.mediaUri?.toString()?.startsWith("file") ?: false

fun OfflineStream.isRawFile(): Boolean = isStreamRawFile(this)

fun UrlStream.isHLS() = isStreamHLS(this)

/**
 * Because && short-circuits, the URL is parsed only when the mime type already matches.
 */
fun isStreamHLS(stream: UrlStream): Boolean =
    isHLSMimeType(stream.mimeType) && URL(stream.mediaUrl).hasExtension("m3u8")

fun isHLSMimeType(mimeType: String?) =
    if (!mimeType.isNullOrEmpty())
        /**
         * Lowercasing with a fixed locale lets "Application/X-MpegURL" match the lowercase entries
         * on any device locale.
         */
        hlsMimeTypes.contains(mimeType.lowercase(Locale.ENGLISH))
    else false

fun UrlStream.isDASH() = isStreamDash(this)

fun isStreamDash(stream: UrlStream): Boolean =
    isDASHMimeType(stream.mimeType) && URL(stream.mediaUrl).hasExtension("mpd")

fun isDASHMimeType(mimeType: String?) =
    if (!mimeType.isNullOrEmpty())
        dashMimeTypes.contains(mimeType.lowercase(Locale.ENGLISH))
    else false

fun getMimeTypesForHls(): ArrayList<String> = ArrayList<String>().apply {
    add("application/vnd.apple.mpegurl")
    add("audio/mpegurl")
    add("application/mpegurl")
    add("application/x-mpegurl")
    add("audio/mpegurl")
    add("audio/x-mpegurl")
}

fun getMimeTypesForDash(): ArrayList<String> = ArrayList<String>().apply {
    add("application/dash+xml")
}

/**
 * Either stream may be null.
 */
fun StreamingSource.getHQOrLQStream(hq: Boolean): Bearer? = if (hq) hqStream else lqStream
