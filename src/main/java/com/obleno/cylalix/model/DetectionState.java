/*
 * Two plain detection states with no attached codes: not detected, or unknown.
 */
package com.obleno.cylalix.model;

public enum DetectionState {
    NOT_DETECTED,
    UNKNOWN
}
