package com.obleno.datacollector.internal.model

import com.squareup.moshi.JsonClass

/**
 * What the listener declared about themselves, as the ad request carried it: the request URL and
 * its query parameters. Sent as JSON inside the self-declared payload.
 */
@JsonClass(generateAdapter = true)
data class SelfDeclaredModel(
    val url: String,
    val parameters: Map<String, String>
)
