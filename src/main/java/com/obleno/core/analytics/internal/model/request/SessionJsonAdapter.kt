/*
 * Converts Session to and from a JSON object with keys Id, Duration, StartTimestamp and
 * StopTimestamp. fromJson records in a bitmask which of the three optional keys appeared. If all
 * did, it calls the primary constructor; otherwise it passes the mask to a cached reflective
 * constructor so the missing ones take their defaults. toJson writes all four keys in the same
 * order.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "NAME_SHADOWING", "RESTRICTED_API")
class SessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Session>() {
    /**
     * Index order fixes the case numbers and mask bits: Id is 0, Duration 1, StartTimestamp 2,
     * StopTimestamp 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Duration", "StartTimestamp",
            "StopTimestamp")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Long type matches the nullable Duration property.
     */
    private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "duration")

    /**
     * Shared by StartTimestamp and StopTimestamp.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "startTimestamp")

    /**
     * Looked up on the first parse that misses an optional key and reused afterwards; concurrent
     * first parses may each store their own lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Session>? = null

    override fun fromJson(reader: JsonReader): Session {
        var id: String? = null
        var duration: Long? = null
        var startTimestamp: String? = null
        var stopTimestamp: String? = null
        // All bits start set; reading Duration, StartTimestamp or StopTimestamp clears bit 1, 2 or
        // 3 even for a JSON null, while bit 0 for Id stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for Id throws at once; an absent Id throws only after the object
                    // ends.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    duration = durationAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    startTimestamp = stringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    stopTimestamp = stringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: call the primary constructor directly
        return if (mask0 == 0xfffffff1.toInt()) {
            // Every optional key was read, so each nullable argument is its parsed value or an
            // explicit null.
            Session(
                    id = id ?: throw Util.missingProperty("id", "Id", reader),
                    duration = duration,
                    startTimestamp = startTimestamp,
                    stopTimestamp = stopTimestamp
            )
        } else {
            // For example, if only StopTimestamp is missing, bit 3 stays set and the mask is
            // 0xfffffff9 instead of 0xfffffff1, so this branch runs with a constructor taking the
            // four properties, the int mask and a marker parameter.
            val localConstructor: Constructor<Session> = this.constructorRef ?: Session::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@SessionJsonAdapter.constructorRef = this
            }
            // Parameters whose bit is still set in mask0 get their declared default; the final
            // null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "Id", reader),
                duration,
                startTimestamp,
                stopTimestamp,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four keys even when null; whether nulls appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Session?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.name("StartTimestamp")
        stringAdapter.toJson(writer, value_.startTimestamp)
        writer.name("StopTimestamp")
        stringAdapter.toJson(writer, value_.stopTimestamp)
        writer.endObject()
    }

    /**
     * 29 is the exact result length: 21 prefix characters, 7 for Session, 1 for the parenthesis.
     */
    override fun toString(): String {
        val that = StringBuilder(29).append("GeneratedJsonAdapter(")
        that.append("Session")
        that.append(')')
        return that.toString()
    }
}
