/*
 * Sends a start request holding the controller's detector name, language, duration and silence
 * settings through its data store.
 */
package com.obleno.interactivead.detector3

import speech.detector.ListeningConfig
import interactivity.BackgroundActionRegistry
import app.speech.SpeechDetector

internal class SendStartMessage(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        // Skipped when dataStore is null; a null silenceDurationToStop is sent as -1L and each
        // flag as 1L for true, 0L for false.
        controller.dataStore?.sendMessage(
            "/start-detector", null,
            ListeningConfig(
                detectorName = controller.detectorName,
                language = controller.language,
                duration = controller.duration,
                silenceDurationToStop = controller.silenceDurationToStop ?: -1L,
                hasVariableListening = if (controller.variableListeningTime) 1L else 0L,
                shouldIgnoreSilenceDuration = if (BackgroundActionRegistry.configInteractiveAd.ignoreSilenceDuration) 1L else 0L,
            )
        )
    }
}
