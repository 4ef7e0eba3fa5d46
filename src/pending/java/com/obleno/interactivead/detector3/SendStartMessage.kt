package com.obleno.interactivead.detector3

import speech.detector.ListeningConfig
import interactivity.BackgroundActionRegistry
import app.speech.SpeechDetector

class SendStartMessage(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        // Nothing is sent when dataStore is null.
        controller.dataStore?.sendMessage(
            "/start-detector", null,
            ListeningConfig(
                detectorName = controller.detectorName,
                language = controller.language,
                duration = controller.duration,
                silenceDuration = controller.silenceDurationToStop ?: -1L,
                useSystemListener = if (controller.variableListening) 1L else 0L,
                remove_speech_delay = if (BackgroundActionRegistry.configInteractiveAd.ignoreSilenceDuration) 1L else 0L,
            )
        )
    }
}
