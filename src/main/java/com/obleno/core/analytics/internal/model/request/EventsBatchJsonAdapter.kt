/*
 * Converts EventsBatch to and from a JSON object with the keys Endpoint and Events. Each value is
 * passed to an adapter obtained from the given Moshi instance. Both properties are required and
 * non-null, so there is no default mask or reflective constructor. fromJson reads both keys and
 * calls the constructor directly, and toJson writes them back in the same order.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NAME_SHADOWING", "RESTRICTED_API")
internal class EventsBatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventsBatch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Endpoint", "Events")

    private val endpointAdapter: JsonAdapter<Endpoint> = moshi.adapter(Endpoint::class.java, emptySet(),
            "endpoint")

    /**
     * Each map value is parsed and written by the adapter Moshi resolves for Event.
     */
    private val eventsAdapter: JsonAdapter<Map<String, Event>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Event::class.java), emptySet(), "events")

    override fun fromJson(reader: JsonReader): EventsBatch {
        var endpoint: Endpoint? = null
        var events: Map<String, Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, a repeated key overwrites the earlier
            // value, and a JSON null for either known key throws at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endpoint = endpointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint",
                            "Endpoint", reader)
                }
                1 -> {
                    events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "Events",
                            reader)
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws a missing-property error here, after the whole
        // object has been consumed.
        return EventsBatch(
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "Endpoint", reader),
                events = events ?: throw Util.missingProperty("events", "Events", reader)
        )
    }

    /**
     * A null batch is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EventsBatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Endpoint")
        endpointAdapter.toJson(writer, value_.endpoint)
        writer.name("Events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    /**
     * 33 is the exact result length: 21 prefix characters, 11 for EventsBatch, 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        val that = StringBuilder(33).append("GeneratedJsonAdapter(")
        that.append("EventsBatch")
        that.append(')')
        return that.toString()
    }
}
