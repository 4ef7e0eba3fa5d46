/*
 * Reads and writes SelfDeclaredModel as a JSON object with the keys url and parameters. fromJson
 * walks the object once, matches each key against a prebuilt options table and hands the value to
 * the String or Map adapter. toJson writes both keys in a fixed order.
 */
package com.obleno.datacollector.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** The adapter Moshi's code generation makes for [SelfDeclaredModel] (found by its name). */
internal class SelfDeclaredModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelfDeclaredModel>() {
    /**
     * The index of a name here is what selectName returns: 0 for url, 1 for parameters, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "parameters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "parameters")

    override fun toString(): String = "GeneratedJsonAdapter(SelfDeclaredModel)"

    override fun fromJson(reader: JsonReader): SelfDeclaredModel {
        var url: String? = null
        var parameters: Map<String, String>? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. A key that never appears throws only after
                // the whole object has been read.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> parameters = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parameters", "parameters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required; for {"url":"u"} this throws missingProperty for
        // parameters.
        return SelfDeclaredModel(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SelfDeclaredModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("parameters")
        mapOfStringStringAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }
}
