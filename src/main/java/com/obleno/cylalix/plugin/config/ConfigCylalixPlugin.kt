package com.obleno.cylalix.plugin.config

import ad.module.ModuleConfiguration
import com.squareup.moshi.JsonClass

/**
 * Configuration of the CYLALIX plugin, the "cylalix" entry of the SDK's remote config; the plugin is
 * disabled unless that config enables it.
 */
@JsonClass(generateAdapter = true)
data class ConfigCylalixPlugin(
    override val enabled: Boolean = false,
) : ModuleConfiguration
