package com.obleno.interactivead.detector3;

/**
 * NOT_FINISHED is the only non-final value; the other four end a recognition.
 */
public enum RecognitionOutcome {
    NOT_FINISHED,
    POSITIVE_OUTCOME,
    NEGATIVE_OUTCOME,
    NO_SPEECH,
    ERROR;

    private RecognitionOutcome() {
    }
}
