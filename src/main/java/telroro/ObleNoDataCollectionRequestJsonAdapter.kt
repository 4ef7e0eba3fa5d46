/*
 * Serializes polling requests field by field with Moshi's streaming reader and writer, without
 * asking the Moshi instance for nested adapters. Reading walks each object, matching names against
 * fixed option tables and skipping anything unmatched, then builds the request and its
 * ActivityData items from what was found. Writing emits the same three fields plus an optional
 * currentAd object.
 */
package telroro

import com.obleno.datacollector.internal.model.ActivityData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi's code generation makes for [ObleNoDataCollectionRequest] (found by its
 * name). The ad is written as its id and duration (seconds); read back, a request has no ad, since
 * an ad is the SDK's live object.
 */
internal class ObleNoDataCollectionRequestJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<ObleNoDataCollectionRequest>() {
    /**
     * Indices 0 to 2 follow this order and must match the when branches in fromJson; currentAd is
     * not listed, so an incoming currentAd key is skipped.
     */
    private val options = JsonReader.Options.of("advertisingId", "isLimitAdTrackingEnabled", "activityData")
    private val activityOptions = JsonReader.Options.of("epoch", "activities", "transitionType")

    override fun toString(): String = "GeneratedJsonAdapter(ObleNoDataCollectionRequest)"

    override fun fromJson(reader: JsonReader): ObleNoDataCollectionRequest {
        // Defaults for missing keys: null id, false flag, empty activity list.
        var advertisingId: String? = null
        var isLimitAdTrackingEnabled = false
        val activityData = mutableListOf<ActivityData>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is consumed with nextNull, since nextString would throw on
                // it.
                0 -> advertisingId = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                1 -> isLimitAdTrackingEnabled = reader.nextBoolean()
                2 -> {
                    reader.beginArray()
                    while (reader.hasNext()) activityData.add(readActivity(reader))
                    reader.endArray()
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so skipName then
                    // skipValue discard the whole pair, whatever the value's shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ObleNoDataCollectionRequest(advertisingId, isLimitAdTrackingEnabled, activityData, null)
    }

    private fun readActivity(reader: JsonReader): ActivityData {
        // A missing epoch reads as 0, missing activities as the empty string and a missing
        // transitionType as null.
        var epoch = 0L
        var activities = ""
        var transitionType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(activityOptions)) {
                0 -> epoch = reader.nextLong()
                1 -> activities = reader.nextString()
                2 -> transitionType = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivityData(epoch, activities, transitionType)
    }

    override fun toJson(writer: JsonWriter, value_: ObleNoDataCollectionRequest?) {
        if (value_ == null) {
            // A null request throws instead of being written as JSON null, the usual Moshi adapter
            // contract.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertisingId").value(value_.advertisingId)
        writer.name("isLimitAdTrackingEnabled").value(value_.isLimitAdTrackingEnabled)
        writer.name("activityData").beginArray()
        value_.activityData.forEach {
            writer.beginObject()
            writer.name("epoch").value(it.epoch)
            writer.name("activities").value(it.activities)
            writer.name("transitionType").value(it.transitionType)
            writer.endObject()
        }
        writer.endArray()
        val ad = value_.currentAd
        // Without an ad the key is left out entirely, so outside an ad break the output has no
        // currentAd.
        if (ad != null) {
            writer.name("currentAd").beginObject()
            writer.name("id").value(ad.id)
            writer.name("duration").value(ad.duration)
            writer.endObject()
        }
        writer.endObject()
    }
}
