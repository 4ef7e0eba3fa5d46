/*
 * Pauses the controller's speech algorithm directly, suspending until that pause call returns.
 */
package com.obleno.interactivead.detector3

import app.speech.SpeechDetector

internal class PauseDetector(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        controller.speechAlgorithm.pause()
    }
}
