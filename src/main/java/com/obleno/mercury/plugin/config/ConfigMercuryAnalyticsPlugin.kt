package com.obleno.mercury.plugin.config

import ad.module.ModuleConfiguration

/**
 * The Mercury analytics plugin's configuration: where the stored events are uploaded and how many
 * are stored before an upload is scheduled. Off, with no endpoint, until a configuration names one.
 */
data class ConfigMercuryAnalyticsPlugin(
    override val enabled: Boolean = false,
    val mercuryEndpoint: String = "",
    val eventBatchSize: Int = 10
) : ModuleConfiguration
