/*
 * Decompresses GZIP bytes into UTF-8 text. It returns null for empty input and for any read or
 * format error.
 */
@file:JvmName("ByteArray_UtilsKt")

package com.ad.core.utils.common.extension

import androidx.annotation.Keep

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

@Keep
fun ByteArray.unGzip(): String? {
    if (this.isEmpty()) return null
    return try {
        // The compressed input's length is also used as the stream's buffer size.
        GZIPInputStream(ByteArrayInputStream(this), this.size)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
    } catch (e: Exception) {
        return null
    }
}
