/*
 * Converts BatchItem to and from a JSON object whose one recognized key, "BatchItem", holds a map
 * from string keys to EventsBatch objects. The map itself is handled by a Moshi adapter built for
 * that parameterized Map type. Unknown keys are skipped, and the map is required when reading.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BatchItemJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BatchItem>() {
	private val options: JsonReader.Options = JsonReader.Options.of("BatchItem")

	private val eventsBatchMapAdapter: JsonAdapter<Map<String,
			EventsBatch>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
	    EventsBatch::class.java), emptySet(), "eventsBatchMap")

	override fun fromJson(reader: JsonReader): BatchItem {
		var eventsBatchMap: Map<String, EventsBatch>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated BatchItem key overwrites the earlier map, and an explicit JSON null
				// throws a JsonDataException.
				0 -> eventsBatchMap =
						eventsBatchMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventsBatchMap",
								"BatchItem", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Reaching the end of the object without the key throws a missing-property
		// JsonDataException.
		return BatchItem(
				eventsBatchMap = eventsBatchMap ?: throw Util.missingProperty("eventsBatchMap", "BatchItem",
						reader)
			)
	}

	override fun toJson(writer: JsonWriter, value: BatchItem?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("BatchItem")
		eventsBatchMapAdapter.toJson(writer, value.eventsBatchMap)
		writer.endObject()
	}

	/**
	 * Capacity 31 is exactly the length of the returned string.
	 */
	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(").append("BatchItem").append(')')
	}
}
