/*
 * Moshi adapter that converts ConfigTopicsPlugin to and from a JSON object. fromJson reads the
 * known keys into locals and clears one bit of a mask for each key it finds. If all four keys
 * arrive, it calls the normal constructor. Otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection, so the absent keys get the class defaults. That constructor is
 * looked up once and cached in a volatile field.
 */
package com.obleno.core.topics.models

import com.obleno.core.merge.MergeMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import adapters.MoshiAdapters
import com.squareup.moshi.internal.Util

class ConfigTopicsPluginJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigTopicsPlugin>() {

    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson rely on it.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("enabled", "shouldRecordObservation", "sessionLifetime", "cacheType")

    /**
     * One Boolean adapter serves both enabled and shouldRecordObservation.
     */
    private val booleanAdapter:JsonAdapter<Boolean> = MoshiAdapters.adapter(moshi, Boolean::class.java,
        "enabled", "moshi.adapter(Boolean::c\u2026tySet(),\n      \"enabled\")")

    private val longAdapter:JsonAdapter<Long> = MoshiAdapters.adapter(moshi, Long::class.java,
        "sessionLifetime", "moshi.adapter(Long::clas\u2026\n      \"sessionLifetime\")")

    private val cacheTypeAdapter:JsonAdapter<MergeMode> = MoshiAdapters.adapter(moshi,
        MergeMode::class.java, "cacheType", "moshi.adapter(TopicsCach\u2026 emptySet(), \"cacheType\")")

    /**
     * Caches the reflective lookup. It is volatile so a constructor found on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef:Constructor<ConfigTopicsPlugin>? = null

    override fun fromJson(reader:JsonReader): ConfigTopicsPlugin {
        // These starting values are placeholders: when a key is absent its mask bit stays set, and
        // the constructor ignores the value in favour of the default.
        var enabled: Boolean? = false
        var shouldRecordObservation: Boolean? = false
        var sessionLifetime: Long? = 0L
        var cacheType: MergeMode? = null
        // A set bit means that parameter uses its default, with bits 0 to 3 for enabled,
        // shouldRecordObservation, sessionLifetime and cacheType. Once all four are cleared the
        // mask equals -16.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, not replaced by the default.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled", "enabled", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    shouldRecordObservation = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shouldRecordObservation",
                        "shouldRecordObservation", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sessionLifetime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sessionLifetime",
                        "sessionLifetime", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    cacheType = cacheTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cacheType",
                        "cacheType", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // all four properties present: no defaults needed
        return if (mask == -16) {
            ConfigTopicsPlugin(
                enabled = enabled!!,
                shouldRecordObservation = shouldRecordObservation!!,
                sessionLifetime = sessionLifetime!!,
                cacheType = cacheType as MergeMode
            )
        } else {
            // The signature matches the synthetic constructor: the four properties, then the Int
            // mask and the default-constructor marker.
            val localConstructor = constructorRef ?: ConfigTopicsPlugin::class.java
                .getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, MergeMode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // Example: if only enabled is given, the mask is -2, so bits 1 to 3 stay set and the
            // other three properties take their defaults. The marker argument is null.
            localConstructor.newInstance(enabled,
                shouldRecordObservation,
                sessionLifetime,
                cacheType,
                mask,
                null)
        }
    }

    override fun toJson(writer:JsonWriter, value:ConfigTopicsPlugin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Default values are written out too, so the output always carries all four keys in this
        // order.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("shouldRecordObservation")
        booleanAdapter.toJson(writer, value.shouldRecordObservation)
        writer.name("sessionLifetime")
        longAdapter.toJson(writer, value.sessionLifetime)
        writer.name("cacheType")
        cacheTypeAdapter.toJson(writer, value.cacheType)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConfigTopicsPlugin").append(')')
    }
}
