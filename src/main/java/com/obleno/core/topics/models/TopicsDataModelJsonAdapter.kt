/*
 * Reads and writes TopicsDataModel as a JSON object keyed id, t and m. fromJson walks the object
 * once, matching names through the Options table and filling three nullable locals. No field has a
 * default, so a missing key throws a missing-property error and an explicit null throws an
 * unexpected-null error. toJson always writes all three keys in a fixed order.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.MoshiAdapters
import com.squareup.moshi.internal.Util

class TopicsDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopicsDataModel>() {
    /**
     * Index order 0, 1, 2 in this table is what the when branches in fromJson match on, so the
     * keys and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "t", "m")

    private val intAdapter: JsonAdapter<Int> =
        MoshiAdapters.adapter(moshi, Int::class.java, "topicId", "moshi.adapter(Int::class\u2026a, emptySet(), \"topicId\")")

    /**
     * One adapter is shared by taxonomyVersion and modelVersion.
     */
    private val longAdapter: JsonAdapter<Long> =
        MoshiAdapters.adapter(moshi, Long::class.java, "taxonomyVersion", "moshi.adapter(Long::clas\u2026\n      \"taxonomyVersion\")")

    override fun fromJson(reader: JsonReader): TopicsDataModel {
        reader.beginObject()
        // Null marks a key not yet seen. A repeated key simply overwrites the earlier value.
        var topicId: Int? = null
        var taxonomyVersion: Long? = null
        var modelVersion: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topicId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "id", reader)
                }

                1 -> {
                    taxonomyVersion = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxonomyVersion", "t", reader)
                }

                2 -> {
                    modelVersion = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelVersion", "m", reader)
                }

                -1 -> {
                    // Unknown keys are skipped rather than rejected, so extra fields in stored
                    // JSON do not stop reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is required: for {"id":5,"t":1}, the m check throws an error naming
        // modelVersion and m.
        return TopicsDataModel(
            topicId = topicId ?: throw Util.missingProperty("topicId", "id", reader),
            taxonomyVersion = taxonomyVersion ?: throw Util.missingProperty("taxonomyVersion", "t", reader),
            modelVersion = modelVersion ?: throw Util.missingProperty("modelVersion", "m", reader)
        )
    }

    override fun toJson(writer: JsonWriter, model: TopicsDataModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, model.topicId)
        writer.name("t")
        longAdapter.toJson(writer, model.taxonomyVersion)
        writer.name("m")
        longAdapter.toJson(writer, model.modelVersion)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TopicsDataModel").append(')')
    }
}
