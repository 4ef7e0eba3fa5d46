/*
 * Sends a start message that names this session's detector through the data store, and sends
 * nothing if dataStore is null.
 */
package com.obleno.interactivead.detector

import speech.detector.NamedDetector
import ralvodex.DetectorSession

internal suspend fun DetectorSession.startDetector() {
    dataStore
        ?.sendMessage(
            "/start-detector",
            null,
            NamedDetector(detectorName),
        )
}
