package com.obleno.interactivead.internal.model.helper

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for string fields whose value may come as JSON data (an object, list, number or
 * boolean): such a value is kept as its JSON text.
 */
class DataToStringAdapter {
    private val valueAdapter = Moshi.Builder().build().adapter(Any::class.java)

    @FromJson
    fun fromJson(reader: JsonReader): String? = when (reader.peek()) {
        JsonReader.Token.STRING -> reader.nextString()
        JsonReader.Token.NULL -> reader.nextNull()
        else -> valueAdapter.toJson(reader.readJsonValue())
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
