/*
 * Enumerates the play states of an ad video view.
 */
package com.ad.core.video

/**
 * Play state of an ad video view, as the video registry reports it to the view's model.
 */
enum class AdVideoPlayState {
    IDLE,
    BUFFERING,
    PLAYING
}
