package com.obleno.interactivead.detector2

import speech.detector.SimpleDetectorInfo
import app.interactive2.TapTapDetector

/** Lambda that sends the pause detector message for a [TapTapDetector]. */
internal class PauseDetectorLambda(private val controller: TapTapDetector) {
    /** Sends the `/pause-detector` message through the detector's local data store, if there is one. */
    suspend operator fun invoke() {
        // With no local data store the safe call skips sending, so pausing does nothing and raises
        // no error; the payload argument is null.
        controller.dataStore?.sendMessage(
            "/pause-detector",
            null,
            SimpleDetectorInfo(controller.detectorName)
        )
    }
}
