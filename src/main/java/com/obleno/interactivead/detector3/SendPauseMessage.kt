/*
 * Sends a pause request naming only this detector through the controller's data store.
 */
package com.obleno.interactivead.detector3

import speech.detector.ListeningConfig
import app.speech.SpeechDetector

internal class SendPauseMessage(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        // When dataStore is null the send is skipped and invoke simply returns.
        controller.dataStore?.sendMessage(
            "/pause-detector",
            null,
            ListeningConfig(controller.detectorName)
        )
    }
}
