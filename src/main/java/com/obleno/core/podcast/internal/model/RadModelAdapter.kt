/*
 * Scans the top-level object for remoteAudioData, keeping its value as the untyped tree of maps
 * and lists that Moshi reads, and skips every other name. A remoteAudioData that is not an object
 * fails the cast, so the result is null, just as when the name is absent. A repeated name keeps
 * the last value.
 */
package com.obleno.core.podcast.internal.model

import app.rad.RadModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads a podcast's remote audio data (RAD) document, {"remoteAudioData": {...}}, into a RadModel
 * whose map keeps the values as read (trackingUrls, events and the other top-level parameters).
 * A document without a remoteAudioData object gives null. Moshi takes an adapter object only with
 * both directions, so the model is written back in the same form.
 */
class RadModelAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): RadModel? {
        var remoteAudioData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "remoteAudioData") {
                // Numbers in the tree arrive as Double, so an integer 5 in the document reads as
                // 5.0.
                @Suppress("UNCHECKED_CAST")
                remoteAudioData = reader.readJsonValue() as? Map<String, Any>
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return remoteAudioData?.let { RadModel(it) }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: RadModel) {
        writer.beginObject()
        writer.name("remoteAudioData")
        writer.jsonValue(value.remoteAudioData)
        writer.endObject()
    }
}
