package com.obleno.interactivead.detector2

import speech.detector.SimpleDetectorInfo
import tap.TapTapDetector

/** Lambda that sends the stop detector message for a [TapTapDetector]. */
class StopDetectorLambda(private val controller: TapTapDetector) {
    /** Sends the `/stop-detector` message through the detector's local data store, if there is one. */
    suspend operator fun invoke() {
        // When the local data store is null the stop message is dropped without error; the payload
        // argument is null.
        controller.localDataStore?.sendMessage(
            "/stop-detector",
            null,
            SimpleDetectorInfo(controller.detectorName)
        )
    }
}
