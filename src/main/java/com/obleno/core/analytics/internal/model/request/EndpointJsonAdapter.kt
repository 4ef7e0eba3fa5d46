/*
 * Converts Endpoint to and from JSON for Moshi, using one delegate adapter per property. Only
 * channel type has a default, so fromJson tracks just that key in its mask. It then picks between
 * the primary constructor and Kotlin's synthetic default constructor, the latter found by
 * reflection once and cached. Missing or null address, user, demographic and location stay null
 * without error.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EndpointJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Endpoint>() {
	private val options: JsonReader.Options = JsonReader.Options.of("Address", "User", "Demographic",
		"ChannelType", "Location")

	private val addressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"address")

	private val userAdapter: JsonAdapter<EndpointUser?> = moshi.adapter(EndpointUser::class.java,
			emptySet(), "user")

	private val demographicAdapter: JsonAdapter<EndpointDemographic?> =
			moshi.adapter(EndpointDemographic::class.java, emptySet(), "demographic")

	private val channelTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "channelType")

	private val locationAdapter: JsonAdapter<EndpointLocation?> =
			moshi.adapter(EndpointLocation::class.java, emptySet(), "location")

	@Volatile
	private var constructorRef: Constructor<Endpoint>? = null

	override fun fromJson(reader: JsonReader): Endpoint {
		var address: String? = null
		var user: EndpointUser? = null
		var demographic: EndpointDemographic? = null
		var channelType: String? = null
		var location: EndpointLocation? = null
		// Bit 3 matches ChannelType's position among the options. The other bits are never cleared
		// and do not change construction, because those parameters have no defaults.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					address = addressAdapter.fromJson(reader)
				}
				1 -> {
					user = userAdapter.fromJson(reader)
				}
				2 -> {
					demographic = demographicAdapter.fromJson(reader)
				}
				3 -> {
					// An explicit JSON null for ChannelType throws a JsonDataException rather than
					// falling back to CUSTOM.
					channelType = channelTypeAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("channelType", "ChannelType", reader)
					mask = mask and 0xfffffff7.toInt()
				}
				4 -> {
					location = locationAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"ChannelType":"SMS"} clears bit 3 and gives 0xfffffff7, so the primary
		// constructor runs with the non-null cast. Without that key, the mask stays -1 and the
		// synthetic path is taken.
		if (mask == 0xfffffff7.toInt()) {
			return Endpoint(
					address = address,
					user = user,
					demographic = demographic,
					channelType = channelType as String,
					location = location
				)
		  }
		// The reflective lookup happens on first use and is stored in constructorRef for later
		// calls.
		var localConstructor: Constructor<Endpoint>? = constructorRef
		if (localConstructor == null) {
			localConstructor = Endpoint::class.java.getDeclaredConstructor(String::class.java,
					EndpointUser::class.java, EndpointDemographic::class.java, String::class.java,
					EndpointLocation::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructor
		}
		// The synthetic constructor fills in the default for a missing channel type.
		return localConstructor.newInstance(
        address,
        user,
        demographic,
        channelType, location,
        mask,
        null
	  )
	}

	/**
	 * Every name is written in option order; for null properties, the writer's serializeNulls
	 * setting decides whether the name is kept.
	 */
	override fun toJson(writer: JsonWriter, value: Endpoint?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Address")
		addressAdapter.toJson(writer, value.address)
		writer.name("User")
		userAdapter.toJson(writer, value.user)
		writer.name("Demographic")
		demographicAdapter.toJson(writer, value.demographic)
		writer.name("ChannelType")
		channelTypeAdapter.toJson(writer, value.channelType)
		writer.name("Location")
		locationAdapter.toJson(writer, value.location)
		writer.endObject()
	}

	/**
	 * Capacity 30 is exactly the length of the returned string.
	 */
	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("Endpoint").append(')')
	}
}
