/*
 * Converts EndpointLocation to and from a JSON object with six capitalized keys, using one shared
 * String adapter for the four text fields and one Double adapter for the coordinates. Reading
 * records each value with a presence flag, then builds a fresh EndpointLocation and assigns only
 * the keys that appeared. Writing always emits all six keys in a fixed order.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EndpointLocationJsonAdapter(moshi: Moshi) : JsonAdapter<EndpointLocation>() {
    /**
     * selectName returns the index of the matching name in this list, so this order must match the
     * 0 to 5 branches in fromJson; it returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("City", "Country", "Latitude",
        "Longitude", "PostalCode", "Region")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "city")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.java,
        emptySet(), "latitude")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EndpointLocation").append(')')
    }

    /**
     * A key given as null sets its field to null, while a missing key keeps whatever the
     * constructor put there; a key repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EndpointLocation {
        reader.beginObject()

        var city: String? = null
        var cityPresent = false
        var country: String? = null
        var countryPresent = false
        var latitude: Double? = null
        var latitudePresent = false
        var longitude: Double? = null
        var longitudePresent = false
        var postalCode: String? = null
        var postalCodePresent = false
        var region: String? = null
        var regionPresent = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = stringAdapter.fromJson(reader)
                    cityPresent = true
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    countryPresent = true
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    latitudePresent = true
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    longitudePresent = true
                }
                4 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    postalCodePresent = true
                }
                5 -> {
                    region = stringAdapter.fromJson(reader)
                    regionPresent = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructing runs EndpointLocation's init block, which may fill every field from the
        // device, so properties absent from the JSON end up holding that device data rather than
        // null.
        val result = EndpointLocation()
        result.city = if (cityPresent) {
            city
        } else {
            result.city
        }
        result.country = if (countryPresent) {
            country
        } else {
            result.country
        }
        result.latitude = if (latitudePresent) {
            latitude
        } else {
            result.latitude
        }
        result.longitude = if (longitudePresent) {
            longitude
        } else {
            result.longitude
        }
        result.postalCode = if (postalCodePresent) {
            postalCode
        } else {
            result.postalCode
        }
        result.region = if (regionPresent) {
            region
        } else {
            result.region
        }
        return result
    }

    /**
     * Null fields are handed to the field adapters, so whether null keys appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: EndpointLocation?) {
        // A null EndpointLocation itself is rejected here; callers wrap this adapter in nullSafe()
        // to write one as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("Country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("PostalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("Region")
        stringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
