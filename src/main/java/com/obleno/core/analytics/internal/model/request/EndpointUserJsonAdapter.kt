/*
 * Reads and writes EndpointUser as a JSON object whose only known key is UserId, which must be
 * present and non-null.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EndpointUserJsonAdapter(moshi: Moshi) : JsonAdapter<EndpointUser>() {
    /**
     * With this single option, selectName returns 0 for UserId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "userId")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EndpointUser").append(')')
    }

    /**
     * Unknown keys are skipped. An explicit null UserId throws at once through unexpectedNull, an
     * absent one throws through missingProperty after the object closes, and a repeated UserId
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EndpointUser {
        reader.beginObject()

        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "UserId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EndpointUser(userId = userId ?: throw Util.missingProperty(
            "userId", "UserId", reader
        ))
    }

    /**
     * Writes exactly one key; a null EndpointUser throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EndpointUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
