/*
 * Reads and writes EndpointDemographic JSON for Moshi, mapping seven PascalCase keys through one
 * shared String adapter. While reading, fromJson records in a bit mask which keys appeared. Keys
 * that never appeared take the class's device-derived defaults through Kotlin's synthetic default
 * constructor, which is looked up by reflection once and cached in constructorRef.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EndpointDemographicJsonAdapter(
	moshi: Moshi
) : JsonAdapter<EndpointDemographic>() {
	  private val options: JsonReader.Options = JsonReader.Options.of("Make", "Model", "ModelVersion",
      "Timezone", "AppVersion", "Platform", "PlatformVersion")

	  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	  "make")

	  @Volatile
	  private var constructorRef: Constructor<EndpointDemographic>? = null

	  override fun fromJson(reader: JsonReader): EndpointDemographic {
		var make: String? = null
		var model: String? = null
		var modelVersion: String? = null
		var timeZone: String? = null
		var appVersion: String? = null
		var platform: String? = null
		var platformVersion: String? = null
		// Bit i stays set while option i is missing; starting from -1 sets every bit, including
		// the unused high ones.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
		  when (reader.selectName(options)) {
			0 -> {
			  make = stringAdapter.fromJson(reader)
			  // A present key clears its bit even when its value reads as null, so that null is
			  // kept instead of the default.
			  mask = mask and 0xfffffffe.toInt()
			}
			1 -> {
			  model = stringAdapter.fromJson(reader)
			  mask = mask and 0xfffffffd.toInt()
			}
			2 -> {
			  modelVersion = stringAdapter.fromJson(reader)
			  mask = mask and 0xfffffffb.toInt()
			}
			3 -> {
			  timeZone = stringAdapter.fromJson(reader)
			  mask = mask and 0xfffffff7.toInt()
			}
			4 -> {
			  appVersion = stringAdapter.fromJson(reader)
			  mask = mask and 0xffffffef.toInt()
			}
			5 -> {
			  platform = stringAdapter.fromJson(reader)
			  mask = mask and 0xffffffdf.toInt()
			}
			6 -> {
			  platformVersion = stringAdapter.fromJson(reader)
			  mask = mask and 0xffffffbf.toInt()
			}
			-1 -> {
			  // Unknown name, skip it.
			  reader.skipName()
			  reader.skipValue()
			}
		  }
		}
		reader.endObject()
		// 0xffffff80 has exactly bits 0 to 6 cleared, meaning all seven keys were read, so the
		// primary constructor needs no defaults.
		if (mask == 0xffffff80.toInt()) {
		  return EndpointDemographic(
		      make = make,
		      model = model,
		      modelVersion = modelVersion,
		      timeZone = timeZone,
		      appVersion = appVersion,
		      platform = platform,
		      platformVersion = platformVersion
	    )
		}
		// For example, JSON with only Make and Model leaves the mask at 0xfffffffc. Bits 2 to 6
		// stay set, so ModelVersion, Timezone, AppVersion, Platform and PlatformVersion come from
		// the defaults.
		var localConstructor: Constructor<EndpointDemographic>? = constructorRef
		if (localConstructor == null) {
		  localConstructor =
				EndpointDemographic::class.java.getDeclaredConstructor(String::class.java,
		        String::class.java, String::class.java, String::class.java, String::class.java,
		        String::class.java, String::class.java, Int::class.javaPrimitiveType,
		        Util.DEFAULT_CONSTRUCTOR_MARKER)
		  // Concurrent first calls may each perform the lookup; @Volatile makes the stored
		  // constructor visible to other threads.
		  this.constructorRef = localConstructor
		}
		// The trailing null fills the DefaultConstructorMarker parameter.
		return localConstructor.newInstance(
        make,
        model,
        modelVersion,
        timeZone,
        appVersion,
        platform,
        platformVersion,
        mask,
        null
	  )
	}

	/**
	 * All seven names are written in option order; for null values, the writer's serializeNulls
	 * setting decides whether the name is kept.
	 */
	override fun toJson(writer: JsonWriter, value: EndpointDemographic?) {
		if (value == null) {
		  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Make")
		stringAdapter.toJson(writer, value.make)
		writer.name("Model")
		stringAdapter.toJson(writer, value.model)
		writer.name("ModelVersion")
		stringAdapter.toJson(writer, value.modelVersion)
		writer.name("Timezone")
		stringAdapter.toJson(writer, value.timeZone)
		writer.name("AppVersion")
		stringAdapter.toJson(writer, value.appVersion)
		writer.name("Platform")
		stringAdapter.toJson(writer, value.platform)
		writer.name("PlatformVersion")
		stringAdapter.toJson(writer, value.platformVersion)
		writer.endObject()
	  }

	/**
	 * Capacity 41 is exactly the length of the returned string.
	 */
	override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("EndpointDemographic").append(')')
  }
}
