/*
 * Converts action JSON through Moshi's untyped values. fromJson reads the whole value as maps,
 * lists, strings, doubles and booleans, then fromValue picks the ActionId and builds the matching
 * params class from loosely typed fields. toValue turns the data back into maps with the same
 * keys. The notification, tracking and field helpers are shared with MethodAdapter, which also
 * calls fromValue and toValue for the actions nested in buttons and keywords.
 */
package com.obleno.interactivead.internal.model.helper

import com.obleno.interactivead.internal.action.Action.ActionId
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.BrowseParams
import com.obleno.interactivead.internal.model.CalendarParams
import com.obleno.interactivead.internal.model.CallParams
import com.obleno.interactivead.internal.model.DownloadImageParams
import com.obleno.interactivead.internal.model.DownloadPassParams
import com.obleno.interactivead.internal.model.NavigateParams
import com.obleno.interactivead.internal.model.NotificationData
import com.obleno.interactivead.internal.model.PermissionParams
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.internal.model.SendEmailParams
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter of an interactive event's action: `{"id": ..., "params": {...}, "notifications":
 * {...}, "trackingEvents": {...}}`, whose params parse to the class the id names. An unknown id
 * parses with id and params null (the action factory then builds nothing).
 */
class ActionAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ActionTypeData? = fromValue(reader.readJsonValue())

    @ToJson
    fun toJson(writer: JsonWriter, value: ActionTypeData?) {
        writer.jsonValue(value?.let { toValue(it) })
    }

    companion object {
        /**
         * Anything but a JSON object, including JSON null, reads as a null action rather than an
         * action with null fields.
         */
        internal fun fromValue(value: Any?): ActionTypeData? {
            val map = value.asMap() ?: return null
            // The raw id is compared with each ActionId's value, and the first equal one is taken.
            val id = ActionId.values().firstOrNull { it.value == map["id"] }
            val p = map["params"].asMap()
            // Without a params object, every id gets null params.
            val params: Any? = if (p == null) null else when (id) {
                ActionId.BROWSE -> BrowseParams(p.str("url"))
                ActionId.CALENDAR -> CalendarParams(p.str("title"), p.str("description"), p.str("location"), p.long("startDate"), p.long("endDate"))
                // A call needs a number, and without one the params stay null. directCall defaults
                // to false, and the string "true" also counts as true.
                ActionId.CALL -> p.str("number")?.let { CallParams(it, p.bool("directCall") ?: false) }
                ActionId.DOWNLOAD_IMAGE_FILE -> DownloadImageParams(p.str("imageUrl"), p.str("imageTitle"), p.str("imageDescription"))
                ActionId.DOWNLOAD_PASS_FILE -> DownloadPassParams(p.str("passFileUrl"), p.str("passMimeType"), p.str("fallbackImageUrl"))
                ActionId.NAVIGATE -> NavigateParams(p.str("query"), p.double("latitude"), p.double("longitude"), p.str("label"), p.str("navigationApp"), p.str("fallbackUri"))
                ActionId.PERMISSION -> PermissionParams(p.strings("list"))
                // A missing duration becomes 0.
                ActionId.PLAY_MEDIA_FILE -> PlayMediaFileParams(p.str("mediaFile"), p.long("mediaFileDuration") ?: 0L, p.str("interactiveInfo"))
                ActionId.SEND_EMAIL -> SendEmailParams(p.strings("to"), p.str("subject"), p.str("body"))
                else -> null
            }
            return ActionTypeData(id, params, notificationsFrom(map["notifications"]), trackingFrom(map["trackingEvents"]))
        }

        internal fun toValue(data: ActionTypeData): Map<String, Any?> {
            val params: Map<String, Any?>? = when (val p = data.params) {
                is BrowseParams -> mapOf("url" to p.url)
                is CalendarParams -> mapOf("title" to p.title, "description" to p.description, "location" to p.location, "startDate" to p.startDate, "endDate" to p.endDate)
                is CallParams -> mapOf("number" to p.number, "directCall" to p.directCall)
                is DownloadImageParams -> mapOf("imageUrl" to p.imageUrl, "imageTitle" to p.imageTitle, "imageDescription" to p.imageDescription)
                is DownloadPassParams -> mapOf("passFileUrl" to p.passFileUrl, "passMimeType" to p.passMimeType, "fallbackImageUrl" to p.fallbackImageUrl)
                is NavigateParams -> mapOf("query" to p.query, "latitude" to p.latitude, "longitude" to p.longitude, "label" to p.label, "navigationApp" to p.navigationApp, "fallbackUri" to p.fallbackUri)
                is PermissionParams -> mapOf("list" to p.list)
                is PlayMediaFileParams -> mapOf("mediaFile" to p.mediaFile, "mediaFileDuration" to p.mediaFileDuration, "interactiveInfo" to p.interactiveInfo)
                is SendEmailParams -> mapOf("to" to p.to, "subject" to p.subject, "body" to p.body)
                else -> null
            }
            // Params of a class not listed above are written as null.
            return mapOf("id" to data.id?.value, "params" to params, "notifications" to notificationsTo(data.notifications), "trackingEvents" to data.trackingEvents)
        }

        /**
         * Entries whose value is not an object are dropped, and the rest keep their title, text
         * and bigIconURL.
         */
        internal fun notificationsFrom(value: Any?): Map<String, NotificationData>? =
            value.asMap()?.mapNotNull { (key, n) -> n.asMap()?.let { key to NotificationData(it.str("title"), it.str("text"), it.str("bigIconURL")) } }?.toMap()

        internal fun notificationsTo(value: Map<String, NotificationData>?): Map<String, Any?>? =
            value?.mapValues { (_, n) -> mapOf("title" to n.title, "text" to n.text, "bigIconURL" to n.bigIconURL) }

        /**
         * Each event keeps only the string items of its list, so a value that is not a list gives
         * an empty list, not null.
         */
        internal fun trackingFrom(value: Any?): Map<String, List<String>>? =
            value.asMap()?.mapValues { (_, urls) -> (urls as? List<*>)?.mapNotNull { it as? String }.orEmpty() }

        @Suppress("UNCHECKED_CAST")
        internal fun Any?.asMap(): Map<String, Any?>? = this as? Map<String, Any?>
        /**
         * A value that is not a string is turned into its text, and untyped numbers arrive as
         * Double, so 5 gives "5.0".
         */
        internal fun Map<String, Any?>.str(key: String): String? = this[key]?.let { if (it is String) it else it.toString() }
        internal fun Map<String, Any?>.double(key: String): Double? = when (val v = this[key]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null }
        /**
         * Reading goes through double because untyped JSON numbers are Double. The fraction is
         * dropped, so 1500.9 gives 1500, and the string "1500" also parses.
         */
        internal fun Map<String, Any?>.long(key: String): Long? = double(key)?.toLong()
        /**
         * Only a boolean or the exact strings "true" and "false" count; anything else gives null.
         */
        internal fun Map<String, Any?>.bool(key: String): Boolean? = when (val v = this[key]) { is Boolean -> v; is String -> v.toBooleanStrictOrNull(); else -> null }
        /**
         * A single string becomes a one-item list, and list items that are not strings are
         * dropped.
         */
        internal fun Map<String, Any?>.strings(key: String): List<String>? = when (val v = this[key]) {
            is List<*> -> v.mapNotNull { it as? String }
            is String -> listOf(v)
            else -> null
        }
    }
}
