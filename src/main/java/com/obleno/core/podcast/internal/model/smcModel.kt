package com.obleno.core.podcast.internal.model

import com.squareup.moshi.JsonClass

/**
 * The stream server's metadata (SMC) of a podcast in its JSON form: one entry per metadata item,
 * each with its "start" (ms into the podcast) and its "metadata" (an ad context or a title).
 */
@JsonClass(generateAdapter = true)
data class smcModel(val metadataList: List<Map<String, String>>)
