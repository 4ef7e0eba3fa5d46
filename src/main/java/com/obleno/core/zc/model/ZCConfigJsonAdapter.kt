package com.obleno.core.zc.model

import com.obleno.common.analytics.AnalyticsCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes the SDK's remote (ZC) config, as Moshi's code generator would for [ZCConfig]:
 * the JSON names are the property names, and a missing entry keeps the property's default. The
 * analytics level goes through the [Moshi] the holder builds (its level adapter).
 */
class ZCConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ZCConfig>() {

    private val mapAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    private val levelAdapter: JsonAdapter<AnalyticsCollector.Level> = moshi.adapter(AnalyticsCollector.Level::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ZCConfig)"

    override fun fromJson(reader: JsonReader): ZCConfig? {
        val json = mapAdapter.fromJson(reader) ?: return null
        val general = json.obj("general")
        val location = general.obj("location")
        val motionActivity = general.obj("motionActivity")
        val podcast = json.obj("podcast")
        val rad = podcast.obj("rad")
        val defaults = ZCConfig()
        val radDefaults = defaults.podcast.rad
        return ZCConfig(
            ZCConfigGeneral(
                ZCConfigLocation(
                    location["enabled"] as? Boolean ?: defaults.general.location.enabled,
                    location.int("maxPrecisionDecimals") ?: defaults.general.location.maxPrecisionDecimals,
                ),
                ZCConfigMotionActivity(
                    motionActivity.int("maxNumberOfActivities") ?: defaults.general.motionActivity.maxNumberOfActivities
                ),
                (general["sessionIdLifetime"] as? Number)?.toLong() ?: defaults.general.sessionIdLifetime,
                general["userAgentType"] as? String ?: defaults.general.userAgentType,
            ),
            json.obj("modules").stringKeys(),
            ZCConfigAnalytics(
                json.obj("analytics")["level"]?.let { levelAdapter.fromJsonValue(it) } ?: defaults.analytics.level
            ),
            ZCConfigPodcast(
                podcast["disableClientSideReporting"] as? Boolean ?: defaults.podcast.disableClientSideReporting,
                ZCConfigRad(
                    rad["enabled"] as? Boolean ?: radDefaults.enabled,
                    rad.int("repeatInterval") ?: radDefaults.repeatInterval,
                    rad.int("retryInterval") ?: radDefaults.retryInterval,
                    rad.int("pollingInterval") ?: radDefaults.pollingInterval,
                    rad.obj("jobSettings").stringKeys(),
                ),
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ZCConfig?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        val general = value.general
        val rad = value.podcast.rad
        mapAdapter.toJson(writer, mapOf(
            "general" to mapOf(
                "location" to mapOf(
                    "enabled" to general.location.enabled,
                    "maxPrecisionDecimals" to general.location.maxPrecisionDecimals,
                ),
                "motionActivity" to mapOf("maxNumberOfActivities" to general.motionActivity.maxNumberOfActivities),
                "sessionIdLifetime" to general.sessionIdLifetime,
                "userAgentType" to general.userAgentType,
            ),
            "modules" to value.modules,
            "analytics" to mapOf("level" to levelAdapter.toJsonValue(value.analytics.level)),
            "podcast" to mapOf(
                "disableClientSideReporting" to value.podcast.disableClientSideReporting,
                "rad" to mapOf(
                    "enabled" to rad.enabled,
                    "repeatInterval" to rad.repeatInterval,
                    "retryInterval" to rad.retryInterval,
                    "pollingInterval" to rad.pollingInterval,
                    "jobSettings" to rad.jobSettings,
                ),
            ),
        ))
    }

    private fun Map<*, *>.obj(name: String): Map<*, *> = this[name] as? Map<*, *> ?: emptyMap<String, Any>()

    private fun Map<*, *>.int(name: String): Int? = (this[name] as? Number)?.toInt()

    private fun Map<*, *>.stringKeys(): Map<String, Any> =
        entries.mapNotNull { (k, v) -> if (k is String && v != null) k to v else null }.toMap()
}
