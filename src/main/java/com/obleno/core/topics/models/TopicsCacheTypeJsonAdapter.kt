/*
 * Converts MergeMode to and from a JSON string. Reading resolves the string through
 * OverrideModeLookup's fromValueOrDefault, and writing emits the mode's value.
 */
package com.obleno.core.topics.models

import com.obleno.core.merge.MergeMode
import topics.result.OverrideModeLookup
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class TopicsCacheTypeJsonAdapter : JsonAdapter<MergeMode>() {
    @FromJson
    override fun fromJson(reader: JsonReader): MergeMode {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val string = reader.nextString()
            string.let {
                OverrideModeLookup().fromValueOrDefault(string)
            }
        } else {
            // The null token must be consumed so the reader moves past it. It maps to OVERRIDE,
            // the same default ConfigTopicsPlugin uses.
            reader.nextNull<Unit>()
            MergeMode.OVERRIDE
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MergeMode?) {
        // A null MergeMode writes a JSON null.
        writer.value(value?.value)
    }
}
