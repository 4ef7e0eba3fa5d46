/*
 * State helpers used to choose notification and session controls.
 */
package com.renvolia.framework.base.player

internal fun AIMPlayerEvent.PlaybackState.isPlaying(): Boolean {
    // BUFFERING counts as playing, so pause or stop stays available while data loads.
    return this == AIMPlayerEvent.PlaybackState.PLAYING || this == AIMPlayerEvent.PlaybackState.BUFFERING
}

internal fun AIMPlayerEvent.PlaybackState.shouldShowPlayAction(): Boolean {
    return this == AIMPlayerEvent.PlaybackState.STOPPED || this == AIMPlayerEvent.PlaybackState.PAUSED
}

/**
 * Pause and stop are mutually exclusive. For example, BUFFERING with canPause=false shows stop,
 * and with canPause=true shows pause.
 */
internal fun AIMPlayerEvent.PlaybackState.shouldShowPauseAction(canPause: Boolean): Boolean {
    return isPlaying() && canPause
}

internal fun AIMPlayerEvent.PlaybackState.shouldShowStopAction(canPause: Boolean): Boolean {
    return isPlaying() && !canPause
}
