/*
 * Sends a stop message that names this session's detector through the data store, and does nothing
 * when dataStore is null.
 */
package com.obleno.interactivead.detector

import speech.detector.NamedDetector
import ralvodex.DetectorSession

internal suspend fun DetectorSession.stopDetector() {
    dataStore
        ?.sendMessage(
            "/stop-detector",
            null,
            NamedDetector(detectorName),
        )
}
