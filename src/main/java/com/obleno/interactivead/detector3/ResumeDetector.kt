/*
 * Resumes the controller's speech algorithm directly, suspending until that resume call returns.
 */
package com.obleno.interactivead.detector3

import app.speech.SpeechDetector

internal class ResumeDetector(private val controller: SpeechDetector) {

    suspend operator fun invoke() {
        controller.speechAlgorithm.resume()
    }

}
