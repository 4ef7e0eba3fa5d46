/*
 * A topic id plus its taxonomy and model versions, stored in JSON under the short keys id, t and
 * m.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicsDataModel(

    @Json(name = "id")
    val topicId: Int,

    @Json(name = "t")
    val taxonomyVersion: Long,

    @Json(name = "m")
    val modelVersion: Long
)
