package com.obleno.interactivead.detection;

/**
 * INITIALIZED marks no decision yet; the two DONE states record a false or true result.
 */
public enum RecognitionState {
    INITIALIZED,
    DONE_FALSE,
    DONE_TRUE;

    private RecognitionState() {
    }
}
