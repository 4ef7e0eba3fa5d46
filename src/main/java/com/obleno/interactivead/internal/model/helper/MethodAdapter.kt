/*
 * Handles the detection method the way ActionAdapter handles actions. fromJson reads the whole
 * method as an untyped value, picks the DetectionId and builds its DetectorParams subclass with
 * ActionAdapter's loose field readers. The actions nested in buttons and keywords go through
 * ActionAdapter.fromValue. toJson writes the same shape back from a map, so both directions must
 * keep the same keys.
 */
package com.obleno.interactivead.internal.model.helper

import com.obleno.interactivead.internal.detection.Detector.DetectionId
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.InAppButton
import com.obleno.interactivead.internal.model.InAppNotificationParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.MultipleKeyWordParams
import com.obleno.interactivead.internal.model.ShakeParams
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.internal.model.TapTapParams
import com.obleno.interactivead.internal.model.helper.ActionAdapter.Companion.asMap
import com.obleno.interactivead.internal.model.helper.ActionAdapter.Companion.bool
import com.obleno.interactivead.internal.model.helper.ActionAdapter.Companion.long
import com.obleno.interactivead.internal.model.helper.ActionAdapter.Companion.str
import com.obleno.interactivead.internal.model.helper.ActionAdapter.Companion.strings
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter of an interactive event's detection method: `{"id": ..., "params": {...},
 * "notifications": {...}, "trackingEvents": {...}}`, whose params parse to the class the id names
 * (speech keywords as one string or a list).
 */
class MethodAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): MethodTypeData? {
        // A method that is not a JSON object, JSON null included, reads as null.
        val map = reader.readJsonValue().asMap() ?: return null
        val id = DetectionId.values().firstOrNull { it.value == map["id"] }
        val p = map["params"].asMap()
        // No params object gives null params whatever the id. An id that no branch names, null
        // included, still gets base DetectorParams with its two timings.
        val params: DetectorParams? = if (p == null) null else when (id) {
            DetectionId.SHAKE -> ShakeParams(p.long("initialInactivityTimeInMillis"), p.long("extendableTimeInMillis"), p.bool("vibrate"))
            // When absent, vibrate defaults to true for tap-tap, while shake leaves it null.
            DetectionId.TAP_TAP -> TapTapParams(p.long("initialInactivityTimeInMillis"), p.long("extendableTimeInMillis"), p.bool("vibrate") ?: true)
            // Button entries that are not objects are dropped, and each kept button takes a new
            // InAppButton id at parse time.
            DetectionId.IN_APP_NOTIFICATION -> InAppNotificationParams(
                p.long("initialInactivityTimeInMillis"), p.long("extendableTimeInMillis"),
                (p["buttons"] as? List<*>)?.mapNotNull { b -> b.asMap()?.let { InAppButton(ActionAdapter.fromValue(it["actionType"]), it.str("title")) } }
            )
            // Keyword entries without a keyword are dropped. triggerKeyword and keyword accept one
            // string or a list, so "yes" reads as ["yes"], and a missing extendableTimeInMillis
            // becomes 0.
            DetectionId.SPEECH -> SpeechParams(
                p.strings("triggerKeyword"),
                (p["multipleKeywords"] as? List<*>)?.mapNotNull { k ->
                    k.asMap()?.let { m -> m.strings("keyword")?.let { MultipleKeyWordParams(it, ActionAdapter.fromValue(m["action"])) } }
                },
                p.str("language"), p.long("silenceStartPosition"), p.long("silenceDuration"), p.bool("variableListening"),
                p.long("extendableTimeInMillis") ?: 0L, p.long("initialInactivityTimeInMillis"), p.bool("vibrate"), p.bool("isExtendedAd"),
            )
            else -> DetectorParams(p.long("initialInactivityTimeInMillis"), p.long("extendableTimeInMillis"))
        }
        return MethodTypeData(id, params, ActionAdapter.notificationsFrom(map["notifications"]), ActionAdapter.trackingFrom(map["trackingEvents"]))
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: MethodTypeData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val p = value.params
        // The subclasses must be matched before else, which writes only the two timings of base
        // DetectorParams. Button and keyword ids are not written, so a round trip gives them new
        // ids.
        val params: Map<String, Any?>? = when (p) {
            is SpeechParams -> mapOf(
                "triggerKeyword" to p.triggerKeyword,
                "multipleKeywords" to p.multipleKeywords?.map { mapOf("keyword" to it.triggerKeyword, "action" to it.action?.let { a -> ActionAdapter.toValue(a) }) },
                "language" to p.language, "silenceStartPosition" to p.silenceStartPosition, "silenceDuration" to p.silenceDuration,
                "variableListening" to p.variableListening, "extendableTimeInMillis" to p.extendableTimeInMillis,
                "initialInactivityTimeInMillis" to p.initialInactivityTimeInMillis, "vibrate" to p.vibrate, "isExtendedAd" to p.isExtendedAd,
            )
            is ShakeParams -> mapOf("initialInactivityTimeInMillis" to p.initialInactivityTimeInMillis, "extendableTimeInMillis" to p.extendableTimeInMillis, "vibrate" to p.vibrate)
            is TapTapParams -> mapOf("initialInactivityTimeInMillis" to p.initialInactivityTimeInMillis, "extendableTimeInMillis" to p.extendableTimeInMillis, "vibrate" to p.vibrate)
            is InAppNotificationParams -> mapOf(
                "initialInactivityTimeInMillis" to p.initialInactivityTimeInMillis, "extendableTimeInMillis" to p.extendableTimeInMillis,
                "buttons" to p.buttons?.map { mapOf("actionType" to it.actionType?.let { a -> ActionAdapter.toValue(a) }, "title" to it.title) },
            )
            // A method without params is written with "params": null.
            null -> null
            else -> mapOf("initialInactivityTimeInMillis" to p.initialInactivityTimeInMillis, "extendableTimeInMillis" to p.extendableTimeInMillis)
        }
        writer.jsonValue(
            mapOf("id" to value.id?.value, "params" to params, "notifications" to ActionAdapter.notificationsTo(value.notifications), "trackingEvents" to value.trackingEvents)
        )
    }
}
