/*
 * JSON model of a DVR buffer, with its maximum size and its start and latest values, all Long.
 */
package com.ad.core.streaming

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DvrBufferInfo(@Json(name = "max-buffer-size")
                                      val maxBufferSize: Long, val start: Long,
                                      val latest: Long)
