/*
 * Reads and writes RadAudioSessionModel as a JSON object with one required key, audioSessions. Its
 * value is a list of string-keyed maps, handled by a Moshi adapter built in the constructor.
 * Reading rejects a null or absent audioSessions and skips any other key, and writing rejects a
 * null model.
 */
package com.ad.core.podcast.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RadAudioSessionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadAudioSessionModel>() {
    /**
     * Index 0 of these options is the 0 branch in fromJson, and selectName returns -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audioSessions")

    private val audioSessionsAdapter: JsonAdapter<MutableList<Map<String, Any>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "audioSessions")

    override fun fromJson(reader: JsonReader): RadAudioSessionModel {
        var audioSessions: MutableList<Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, and if the key repeats, the last value wins.
                0 -> audioSessions = audioSessionsAdapter.fromJson(reader) ?: throw unexpectedNull("audioSessions", "audioSessions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // audioSessions is still null here only when the key never appeared in the object.
        return RadAudioSessionModel(audioSessions = audioSessions ?: throw
                missingProperty("audioSessions", "audioSessions", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RadAudioSessionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioSessions")
        audioSessionsAdapter.toJson(writer, value_.audioSessions)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the built string: 21 characters of prefix, 20 of
     * RadAudioSessionModel and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RadAudioSessionModel").append(')') }
}
