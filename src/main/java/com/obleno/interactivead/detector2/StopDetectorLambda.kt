package com.obleno.interactivead.detector2

import speech.detector.SimpleDetectorInfo
import app.interactive2.TapTapDetector

/** Lambda that sends the stop detector message for a [TapTapDetector]. */
internal class StopDetectorLambda(private val controller: TapTapDetector) {
    /** Sends the `/stop-detector` message through the detector's local data store, if there is one. */
    suspend operator fun invoke() {
        // When the local data store is null the stop message is dropped without error; the payload
        // argument is null.
        controller.dataStore?.sendMessage(
            "/stop-detector",
            null,
            SimpleDetectorInfo(controller.detectorName)
        )
    }
}
