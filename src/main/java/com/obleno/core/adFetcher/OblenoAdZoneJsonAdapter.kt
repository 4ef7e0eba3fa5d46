/*
 * Reads and writes OblenoAdZone as a JSON object with a single string field, id, through Moshi's
 * String adapter. Unknown names are skipped together with their values. A null id, or an object
 * without one, raises JsonDataException naming the reader's path, so no zone is built without an
 * id. Writing refuses a null zone and emits only id.
 */
package com.obleno.core.adFetcher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OblenoAdZoneJsonAdapter(moshi: Moshi) : JsonAdapter<OblenoAdZone>() {
    /**
     * selectName matches "id" against these prepared options and answers index 0, or -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OblenoAdZone").append(')')
    }

    override fun fromJson(reader: JsonReader): OblenoAdZone {
        reader.beginObject()

        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated id keeps the last value read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OblenoAdZone(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OblenoAdZone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
