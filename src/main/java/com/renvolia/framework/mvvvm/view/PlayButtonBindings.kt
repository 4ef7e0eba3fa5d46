/*
 * Binding adapters for AIMPlayButton that cover drawables, content descriptions and playback
 * state, without the seek flag or colors of the progress button. Each adapter forwards its value
 * directly, and only playbackState replaces a null.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState

@BindingAdapter("android:pauseDrawable")
fun AIMPlayButton.setPauseDrawable(pauseDrawable: Drawable?) =
    setPauseDrawable(pauseDrawable)

/**
 * Because requireAll = false, playbackState can be bound alone, and canPause then arrives as null.
 * A null state becomes UNKNOWN.
 */
@BindingAdapter(
    "android:playbackState",
    "android:canPause",
    requireAll = false
)
fun AIMPlayButton.setPlaybackState(
    newValue: PlaybackState?,
    canPause: Boolean?,
) {
    setPlaybackState(newValue ?: PlaybackState.UNKNOWN, canPause)
}

@BindingAdapter("android:playDrawable")
fun AIMPlayButton.setPlayDrawable(playDrawable: Drawable?) =
    setPlayDrawable(playDrawable)

@BindingAdapter("android:stopDrawable")
fun AIMPlayButton.setStopDrawable(stopDrawable: Drawable?) =
    setStopDrawable(stopDrawable)

@BindingAdapter(
    "android:idleContentDescription",
    "android:playContentDescription",
    "android:pauseContentDescription",
    requireAll = false
)
fun AIMPlayButton.setContentDescription(
    idleContentDescription: String?,
    playContentDescription: String?,
    pauseContentDescription: String?
) {
    // The arguments are passed by position in the order idle, play, pause.
    setContentDescription(
        idleContentDescription,
        playContentDescription,
        pauseContentDescription
    )
}
