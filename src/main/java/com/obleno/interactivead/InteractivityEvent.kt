/*
 * These are plain constants with no attached data. Their declaration order fixes their ordinals
 * and the order values() returns them in.
 */
package com.obleno.interactivead

/**
 * What an interactive ad asks of its ad manager and tells the integrator's interactivity listener:
 * the ad is about to be skipped, skip it now, or extend it with the ad an action adds (a played
 * media file, or the silence a voice ad listens in).
 */
enum class InteractivityEvent {
    AD_WILL_BE_SKIPPED,
    SKIP_AD,
    EXTEND_AD
}
