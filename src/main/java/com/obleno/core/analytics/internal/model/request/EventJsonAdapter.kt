/*
 * Reads and writes Event objects as JSON objects with ten capitalised keys. Each key's position in
 * options picks one constructor argument. fromJson collects values into locals and keeps a bitmask
 * of which optional keys appeared. It then builds the Event through the primary constructor, or,
 * if any optional key is absent, through a cached reflective constructor that gets the mask so
 * absent parameters take their declared defaults. toJson writes the same keys in the same order,
 * using the same nested adapters from the given Moshi instance.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "NAME_SHADOWING", "RESTRICTED_API")
internal class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * selectName returns the index of the matched key, so this order fixes both the case numbers
     * in fromJson and the mask bits: EventType is 0, Session is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EventType", "Attributes",
            "Metrics", "Timestamp", "ClientSdkVersion", "AppPackageName", "AppTitle",
            "AppVersionCode", "SdkName", "Session")

    /**
     * Also used for Timestamp; both are non-null strings, so a JSON null for either is rejected in
     * fromJson.
     */
    private val eventTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventType")

    /**
     * Shared by Attributes and Metrics, both nullable string-keyed maps.
     */
    private val attributesAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "attributes")

    /**
     * Shared by the five nullable string keys from ClientSdkVersion to SdkName.
     */
    private val clientSdkVersionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "clientSdkVersion")

    private val sessionAdapter: JsonAdapter<Session?> = moshi.adapter(Session::class.java, emptySet(),
            "session")

    /**
     * Looked up on the first parse that misses an optional key and reused afterwards; concurrent
     * first parses may each look it up, and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun fromJson(reader: JsonReader): Event {
        var eventType: String? = null
        var attributes: Map<String, Any>? = null
        var metrics: Map<String, Any>? = null
        var timestamp: String? = null
        var clientSdkVersion: String? = null
        var appPackageName: String? = null
        var appTitle: String? = null
        var appVersionCode: String? = null
        var sdkName: String? = null
        var session: Session? = null
        // Starts with every bit set; each optional key clears its own bit when read, even if its
        // value is JSON null, so an explicit null is passed as null rather than replaced by a
        // default. Bits 0 and 3, for EventType and Timestamp, are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their value; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once, while an absent key is only caught once the
                    // whole object has been read.
                    eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
                            "EventType", reader)
                }
                1 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    metrics = attributesAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timestamp = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                            "Timestamp", reader)
                }
                4 -> {
                    clientSdkVersion = clientSdkVersionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appPackageName = clientSdkVersionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    appTitle = clientSdkVersionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    appVersionCode = clientSdkVersionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    sdkName = clientSdkVersionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    session = sessionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: call the primary constructor directly
        return if (mask0 == 0xfffffc09.toInt()) {
            Event(
                    eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader),
                    attributes = attributes,
                    metrics = metrics,
                    timestamp = timestamp ?: throw Util.missingProperty("timestamp", "Timestamp", reader),
                    clientSdkVersion = clientSdkVersion,
                    appPackageName = appPackageName,
                    appTitle = appTitle,
                    appVersionCode = appVersionCode,
                    sdkName = sdkName,
                    session = session
            )
        } else {
            // For example, if Metrics is missing, bit 2 stays set, the mask is 0xfffffc0d instead
            // of 0xfffffc09, and this branch runs. The constructor taken has the ten properties
            // followed by the int mask and a marker parameter.
            val localConstructor: Constructor<Event> = this.constructorRef ?:
                    Event::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
                    Map::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Session::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@EventJsonAdapter.constructorRef = this
            }
            // Parameters whose bit is still set in mask0 get their declared default, and the value
            // passed for them is ignored; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                eventType ?: throw Util.missingProperty("eventType", "EventType", reader),
                attributes,
                metrics,
                timestamp ?: throw Util.missingProperty("timestamp", "Timestamp", reader),
                clientSdkVersion,
                appPackageName,
                appTitle,
                appVersionCode,
                sdkName,
                session,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key in fixed order, including those holding null; whether such nulls appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventType")
        eventTypeAdapter.toJson(writer, value_.eventType)
        writer.name("Attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("Metrics")
        attributesAdapter.toJson(writer, value_.metrics)
        writer.name("Timestamp")
        eventTypeAdapter.toJson(writer, value_.timestamp)
        writer.name("ClientSdkVersion")
        clientSdkVersionAdapter.toJson(writer, value_.clientSdkVersion)
        writer.name("AppPackageName")
        clientSdkVersionAdapter.toJson(writer, value_.appPackageName)
        writer.name("AppTitle")
        clientSdkVersionAdapter.toJson(writer, value_.appTitle)
        writer.name("AppVersionCode")
        clientSdkVersionAdapter.toJson(writer, value_.appVersionCode)
        writer.name("SdkName")
        clientSdkVersionAdapter.toJson(writer, value_.sdkName)
        writer.name("Session")
        sessionAdapter.toJson(writer, value_.session)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact result length: 21 prefix characters, 5 for Event, 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        val that = StringBuilder(27).append("GeneratedJsonAdapter(")
        that.append("Event")
        that.append(')')
        return that.toString()
    }
}
