/*
 * JSON model holding a list of audio sessions, each kept as a raw string-keyed map.
 */
package com.ad.core.podcast.internal.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RadAudioSessionModel(
    @Json(name = "audioSessions")
    val audioSessions: MutableList<Map<String, Any>>)
