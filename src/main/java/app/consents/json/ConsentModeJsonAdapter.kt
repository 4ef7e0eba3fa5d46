/*
 * Converts ConsentMode to and from JSON as its alias string; reading matches the string against
 * each constant's alias.
 */
package app.consents.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import io.piano.android.consents.models.ConsentMode

internal object ConsentModeJsonAdapter : JsonAdapter<ConsentMode>() {
    override fun fromJson(reader: JsonReader): ConsentMode {
        val alias = reader.nextString()
        // first throws NoSuchElementException when no constant has this alias.
        return ConsentMode.values().first { it.alias == alias }
    }

    override fun toJson(writer: JsonWriter, value: ConsentMode?) {
        writer.value(value?.alias)
    }
}
