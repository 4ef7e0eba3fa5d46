/*
 * Reads and writes DvrBufferInfo as a JSON object whose three keys, max-buffer-size, start and
 * latest, are all required Longs. One Long adapter from Moshi serves all three fields. Unknown
 * keys are skipped on read, and output always uses this fixed key order.
 */
package com.ad.core.streaming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DvrBufferInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DvrBufferInfo>() {
    /**
     * Option indexes 0, 1 and 2 map to the when branches below, so reordering these names would
     * assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max-buffer-size", "start", "latest")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "maxBufferSize")

    override fun fromJson(reader: JsonReader): DvrBufferInfo {
        var maxBufferSize: Long? = null
        var start: Long? = null
        var latest: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and its JSON key, here maxBufferSize and
                // max-buffer-size.
                0 -> maxBufferSize = longAdapter.fromJson(reader) ?:
                    throw unexpectedNull("maxBufferSize", "max-buffer-size", reader)
                1 -> start = longAdapter.fromJson(reader) ?: throw unexpectedNull("start",
                        "start", reader)
                2 -> latest = longAdapter.fromJson(reader) ?: throw unexpectedNull("latest",
                        "latest", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so {"start":1,"latest":2} fails on
        // maxBufferSize first. A repeated key keeps its last value.
        return DvrBufferInfo(maxBufferSize = maxBufferSize ?: throw
                missingProperty("maxBufferSize", "max-buffer-size", reader), start = start ?: throw
                missingProperty("start", "start", reader), latest = latest ?: throw
                missingProperty("latest", "latest", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DvrBufferInfo?) {
        // A null model throws, so callers that want null written must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max-buffer-size")
        longAdapter.toJson(writer, value_.maxBufferSize)
        writer.name("start")
        longAdapter.toJson(writer, value_.start)
        writer.name("latest")
        longAdapter.toJson(writer, value_.latest)
        writer.endObject()
    }

    /**
     * 35 is the length of the built string: 21 characters of prefix, 13 of DvrBufferInfo and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("DvrBufferInfo").append(')') }
}
