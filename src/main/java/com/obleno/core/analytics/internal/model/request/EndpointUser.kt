/*
 * Carries the user identifier, serialized as a one-key object under UserId.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EndpointUser(
    @Json(name = "UserId") val userId: String
)
