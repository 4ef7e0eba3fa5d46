/*
 * Sends a pause message that names this session's detector through the session's data store, and
 * sends nothing when dataStore is null.
 */
package com.obleno.interactivead.detector

import speech.detector.NamedDetector
import ralvodex.DetectorSession

internal suspend fun DetectorSession.pauseDetector() {
    dataStore
        ?.sendMessage(
            "/pause-detector",
            null,
            NamedDetector(detectorName),
        )
}
