/*
 * Holds one stored tracking event and converts it into maps for sending. toMap builds a flat
 * string map from the trigger time, eventTime and the JSON object in params, while
 * topLevelParamsToMap parses the JSON in topParams into a map of arbitrary values. Both build a
 * fresh Moshi adapter on each call, and neither throws on bad JSON: they return whatever was
 * gathered, or an empty map.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONException

data class EventModel(
    @JvmField val id: Int,
    @JvmField val sessionId: String,
    @JvmField val trackingUrl: String,
    @JvmField val eventTime: String,
    @JvmField val triggerTimestamp: Long,
    @JvmField val topParams: String,
    @JvmField val params: String,
    @JvmField var lockedTimestamp: Long
) {
    fun toMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // triggerTimestamp is read as epoch milliseconds and formatted in UTC, so 0 gives
        // "1970-01-01T00:00:00Z".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

        val isoTime = simpleDateFormat.format(Date(triggerTimestamp))
        map["timestamp"] = isoTime
        map["eventTime"] = eventTime
        val type = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        )
        val adapter: JsonAdapter<Map<String, String>> =
            Moshi.Builder().build().adapter(type)
        try {
            // Copy the non-null entries of the JSON params into the flat map
            adapter.fromJson(params)?.forEach {
                it.value?.let { listParams ->
                    map[it.key] = listParams
                }
            }
        } catch (ex: JSONException) {
            // Parse failures are swallowed, so the map still holds at least timestamp and
            // eventTime.
            ex.toString()
        } catch (ex: Exception) {
            ex.toString()
        }
        return map
    }

    fun topLevelParamsToMap(): Map<String, Any> {
        val type = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        )
        val adapter: JsonAdapter<Map<String, Any>> =
            Moshi.Builder().build().adapter(type)
        return try {
            // A JSON null literal parses to null and becomes an empty map.
            adapter.fromJson(topParams) ?: mapOf()
        } catch (ex: JSONException) {
            ex.toString()
            mapOf()
        } catch (ex: Exception) {
            ex.toString()
            mapOf()
        }
    }
}
