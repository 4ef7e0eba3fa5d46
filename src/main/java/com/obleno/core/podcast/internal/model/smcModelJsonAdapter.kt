/*
 * Reads and writes smcModel as an object whose metadataList holds objects of string pairs, handing
 * the list to one adapter obtained from Moshi. Unknown names are skipped. A null or absent
 * metadataList raises JsonDataException with the reader's path. Writing rejects a null model and
 * emits only metadataList.
 */
package com.obleno.core.podcast.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The adapter Moshi's code generator writes for smcModel (found by name through @JsonClass).
 */
internal class smcModelJsonAdapter(moshi: Moshi) : JsonAdapter<smcModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadataList")

    /**
     * Built once from the nested List<Map<String, String>> type, so the same list and map adapters
     * serve every read and write.
     */
    private val metadataListAdapter: JsonAdapter<List<Map<String, String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
            emptySet(), "metadataList")

    override fun fromJson(reader: JsonReader): smcModel {
        var metadataList: List<Map<String, String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated metadataList replaces the earlier one.
                0 -> metadataList = metadataListAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'metadataList' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty list is accepted; only a null or missing metadataList fails here.
        return smcModel(metadataList ?: throw JsonDataException("Required value 'metadataList' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value_: smcModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadataList")
        metadataListAdapter.toJson(writer, value_.metadataList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(smcModel)"
}
