/*
 * Registers the tracker's video view and stores whether that succeeded, or logs a session start
 * error when there is no view. Tracking starts in both cases.
 */
package com.obleno.cylalix.playback

import cylalix.video.CylalixVideoTracker

class VideoTrackingStartAction(private val tracker: CylalixVideoTracker) {

    suspend fun perform() {
        tracker.videoView?.let { videoView -> tracker.videoViewRegistered = tracker.registerVideoView(videoView) }
            ?: tracker.logSessionStartError()
        tracker.startTracking()
    }
}
