/*
 * Sends a resume request naming only this detector through the controller's data store.
 */
package com.obleno.interactivead.detector3

import speech.detector.ListeningConfig
import app.speech.SpeechDetector

internal class SendResumeMessage(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        // When dataStore is null the send is skipped and invoke simply returns.
        controller.dataStore?.sendMessage(
            "/resume-detector",
            null,
            ListeningConfig(controller.detectorName)
        )
    }
}
