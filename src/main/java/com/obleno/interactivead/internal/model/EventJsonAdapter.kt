/*
 * Reads and writes an Event as a JSON object with "method" and "action", handing each value to the
 * adapter the Moshi instance resolves for MethodTypeData and ActionTypeData. The keys may come in
 * any order, and unknown keys are skipped along with their values.
 */
package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter Moshi's code generator writes for [Event] (@JsonClass(generateAdapter = true)). */
class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * The indexes follow this order: 0 is "method", 1 is "action", and -1 is any other key.
     */
    private val options = JsonReader.Options.of("method", "action")
    private val methodAdapter: JsonAdapter<MethodTypeData> = moshi.adapter(MethodTypeData::class.java)
    private val actionAdapter: JsonAdapter<ActionTypeData> = moshi.adapter(ActionTypeData::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(Event)"

    override fun fromJson(reader: JsonReader): Event {
        var method: MethodTypeData? = null
        var action: ActionTypeData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for method fails at once, while an absent method fails only after
                // the object is read.
                0 -> method = methodAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'method' was null at ${reader.path}")
                // Unlike method, action may be null or absent, and either way it stays null.
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return Event(method ?: throw JsonDataException("Required value 'method' missing at ${reader.path}"), action)
    }

    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("method")
        methodAdapter.toJson(writer, value.method)
        writer.name("action")
        // action is always written, and a null one is left to actionAdapter to write.
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
