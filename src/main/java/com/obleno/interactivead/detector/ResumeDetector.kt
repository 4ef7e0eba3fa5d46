/*
 * Sends a resume message that names this session's detector through the data store, and skips
 * sending when dataStore is null.
 */
package com.obleno.interactivead.detector

import speech.detector.NamedDetector
import ralvodex.DetectorSession

internal suspend fun DetectorSession.resumeDetector() {
    dataStore
        ?.sendMessage(
            "/resume-detector",
            null,
            NamedDetector(detectorName),
        )
}
