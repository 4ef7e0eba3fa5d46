/*
 * Identifies a session by Id; Duration and both timestamps are optional and default to null when
 * absent from JSON.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Session(@Json(name = "Id") val id: String,
                   @Json(name = "Duration") val duration: Long? = null,
                   @Json(name = "StartTimestamp") val startTimestamp: String? = null,
                   @Json(name = "StopTimestamp") val stopTimestamp: String? = null)
