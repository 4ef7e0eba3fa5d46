/*
 * Pairs an Endpoint with Events keyed by string, under JSON keys Endpoint and Events.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EventsBatch(@Json(name = "Endpoint") val endpoint: Endpoint,
                       @Json(name = "Events") val events: Map<String, Event>)
