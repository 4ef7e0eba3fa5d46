/*
 * JSON wrapper holding the DVR buffer details under the key buffer-info.
 */
package com.ad.core.streaming

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DvrMetadata
        (@Json(name = "buffer-info") val bufferInfo: DvrBufferInfo) {
    companion object
}
