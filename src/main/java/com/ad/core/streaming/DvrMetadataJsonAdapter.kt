/*
 * Reads and writes DvrMetadata as a JSON object with one required key, buffer-info, whose value is
 * handled by the DvrBufferInfo adapter Moshi supplies. Errors inside the nested object, such as a
 * missing start within buffer-info, therefore come from that inner adapter.
 */
package com.ad.core.streaming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DvrMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DvrMetadata>() {
    /**
     * Only buffer-info matches, at index 0, and every other top-level key gets -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buffer-info")

    private val bufferInfoAdapter: JsonAdapter<DvrBufferInfo> = moshi.adapter(DvrBufferInfo::class.java,
            emptySet(), "bufferInfo")

    override fun fromJson(reader: JsonReader): DvrMetadata {
        var bufferInfo: DvrBufferInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "buffer-info": null throws here instead of producing a model with no buffer
                // info.
                0 -> bufferInfo = bufferInfoAdapter.fromJson(reader) ?:
                    throw unexpectedNull("bufferInfo", "buffer-info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws only when buffer-info never appeared in the object.
        return DvrMetadata(bufferInfo = bufferInfo ?: throw
                missingProperty("bufferInfo", "buffer-info", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DvrMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buffer-info")
        bufferInfoAdapter.toJson(writer, value_.bufferInfo)
        writer.endObject()
    }

    /**
     * 33 matches the built string's length: 21 characters of prefix, 11 of DvrMetadata and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DvrMetadata").append(')') }
}
