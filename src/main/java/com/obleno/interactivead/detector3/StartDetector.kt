/*
 * Starts the controller's speech algorithm directly, suspending until that start call returns.
 */
package com.obleno.interactivead.detector3

import app.speech.SpeechDetector

internal class StartDetector(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        controller.speechAlgorithm.start()
    }

}
