package com.obleno.core.adFetcher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A zone registered for an ad request; the request sends the set of zones as JSON.
 */
@JsonClass(generateAdapter = true)
data class OblenoAdZone(
    @Json(name = "id") val id: String
)
