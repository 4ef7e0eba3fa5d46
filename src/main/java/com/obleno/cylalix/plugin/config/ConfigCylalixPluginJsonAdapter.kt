package com.obleno.cylalix.plugin.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the "cylalix" module config; a missing "enabled" keeps the default.
 */
class ConfigCylalixPluginJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigCylalixPlugin>() {

    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ConfigCylalixPlugin)"

    override fun fromJson(reader: JsonReader): ConfigCylalixPlugin {
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return enabled?.let { ConfigCylalixPlugin(enabled = it) } ?: ConfigCylalixPlugin()
    }

    override fun toJson(writer: JsonWriter, value: ConfigCylalixPlugin?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
