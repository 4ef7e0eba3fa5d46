/*
 * Stops the controller's speech algorithm directly, suspending until that stop call returns.
 */
package com.obleno.interactivead.detector3

import app.speech.SpeechDetector

internal class StopDetector(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        controller.speechAlgorithm.stop()
    }
}
