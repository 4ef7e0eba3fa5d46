/*
 * Wraps a map from string keys to EventsBatch under the JSON key "BatchItem".
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BatchItem(
    @Json(name = "BatchItem") val eventsBatchMap: Map<String, EventsBatch>
)
