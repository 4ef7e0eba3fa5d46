package com.obleno.interactivead.config

import ad.module.ModuleConfiguration

/**
 * The interactive-ad module's configuration (remote config "interactiveAd"): whether it runs, the
 * speech transcriber, the longest the microphone stays open in variable listening (seconds,
 * clamped by validatedConfiguration to 5..30), whether silence durations are ignored, and the
 * speech event container applied to speech ads.
 */
class ConfigInteractiveAd(
    override val enabled: Boolean = true,
    val enableAWSTranscriber: Boolean = false,
    val maxMicOpen: Double = 10.0,
    val ignoreSilenceDuration: Boolean = false,
    val speech: Map<String, Any?> = emptyMap()
) : ModuleConfiguration
