package com.obleno.interactivead.detector2

import speech.detector.SimpleDetectorInfo
import app.interactive2.TapTapDetector

/** Lambda that sends the resume detector message for a [TapTapDetector]. */
internal class ResumeDetectorLambda(private val controller: TapTapDetector) {
    /** Sends the `/resume-detector` message through the detector's local data store, if there is one. */
    suspend operator fun invoke() {
        // With no local data store nothing is sent and no error is raised; only the detector name
        // travels with the message.
        controller.dataStore?.sendMessage(
            "/resume-detector",
            null,
            SimpleDetectorInfo(controller.detectorName)
        )
    }
}
