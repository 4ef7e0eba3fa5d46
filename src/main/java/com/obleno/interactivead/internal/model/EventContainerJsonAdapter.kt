/*
 * Reads and writes an EventContainer as a JSON object holding one "events" list, handing the list
 * to a List<Event> adapter resolved from the Moshi instance, which in turn resolves the adapter
 * for each Event. Keys other than "events" are skipped. A null or missing list fails the read with
 * a JsonDataException.
 */
package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The adapter Moshi's code generator writes for [EventContainer] (@JsonClass(generateAdapter = true)). */
class EventContainerJsonAdapter(moshi: Moshi) : JsonAdapter<EventContainer>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 is "events" and -1 is
     * any other key.
     */
    private val options = JsonReader.Options.of("events")
    private val listOfEventAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(EventContainer)"

    override fun fromJson(reader: JsonReader): EventContainer {
        var events: List<Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> events = listOfEventAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'events' was null at ${reader.path}")
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key leaves events null and fails here, only after the whole object has been
        // consumed.
        return EventContainer(events ?: throw JsonDataException("Required value 'events' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: EventContainer?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("events")
        listOfEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
