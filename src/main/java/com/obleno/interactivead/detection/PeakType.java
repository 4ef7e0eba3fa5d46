package com.obleno.interactivead.detection;

/**
 * UNKNOWN is the value for a peak that is neither high nor low.
 */
public enum PeakType {
    UNKNOWN,
    HIGH_PEAK,
    LOW_PEAK;

    private PeakType() {
    }
}
