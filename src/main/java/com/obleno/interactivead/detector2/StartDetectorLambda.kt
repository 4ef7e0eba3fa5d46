package com.obleno.interactivead.detector2

import speech.detector.SimpleDetectorInfo
import app.interactive2.TapTapDetector

/**
 * Lambda that sends the `start-detector` message for a [TapTapDetector] via its
 * `local datastore`.
 */
internal class StartDetectorLambda(private val controller: TapTapDetector) {
    /** Sends the `/start-detector` message through the detector's local data store, if there is one. */
    suspend operator fun invoke() {
        // A missing local data store makes this a silent no-op; the message carries no payload,
        // only the detector name.
        controller.dataStore?.sendMessage(
            "/start-detector",
            null,
            SimpleDetectorInfo(controller.detectorName)
        )
    }
}
