/*
 * Holds the topics module's settings. Keys absent from JSON fall back to these defaults: disabled,
 * recording on, lifetime 7200 and OVERRIDE.
 */
package com.obleno.core.topics.models

import ad.module.ModuleConfiguration
import com.obleno.core.merge.MergeMode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigTopicsPlugin(
    override val enabled: Boolean = false, // plugin is disabled by default
    val shouldRecordObservation: Boolean = true,
    val sessionLifetime: Long = 2 * 60 * 60,
    val cacheType: MergeMode = MergeMode.OVERRIDE
) : ModuleConfiguration
