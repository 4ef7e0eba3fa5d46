/*
 * Data binding adapters that map layout attributes onto an AIMPlayAndProgressButton: progress
 * color, drawables and their tints, content descriptions, progress and playback state. Most color
 * adapters return early on null, so an unbound value leaves the button's current setting alone.
 * The drawable setters pass null straight through, and the boolean adapters forward their value as
 * it is. The JvmName annotation gives the generated class a fixed name for Java callers.
 */
@file:JvmName("PlayButtonBindingAdapter")

package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.utils.extensions.toColor
import app.imageutil.color

/**
 * The string is converted with toColor before it is applied. A null string leaves the color
 * unchanged.
 */
@BindingAdapter("android:progressColor")
fun AIMPlayAndProgressButton.setColor(color: String?) {
    if (color == null) return
    setColor(color.toColor())
}

/**
 * Two adapters share this attribute, and data binding picks one by the type of the bound
 * expression, String or Int.
 */
@BindingAdapter("android:progressColor")
fun AIMPlayAndProgressButton.setColor(@ColorInt color: Int?) {
    if (color == null) return
    setProgressColor(color)
}

@BindingAdapter("android:pauseDrawable")
fun AIMPlayAndProgressButton.setPauseDrawable(pauseDrawable: Drawable?) {
    setPauseDrawable(pauseDrawable)
}

@BindingAdapter("android:pauseDrawableColor")
fun AIMPlayAndProgressButton.setPauseDrawableColor(@ColorInt pauseDrawableColor: Int?) {
    // This tints the pause drawable already on the button. If none is set at the time of the call,
    // the color is silently dropped.
    if (pauseDrawableColor != null) {
        (pauseDrawable ?: return).color(
            pauseDrawableColor
        )
    }
}

@BindingAdapter("android:playDrawable")
fun AIMPlayAndProgressButton.setPlayDrawable(playDrawable: Drawable?) {
    setPlayDrawable(playDrawable)
}

@BindingAdapter("android:playDrawableColor")
fun AIMPlayAndProgressButton.setPlayDrawableColor(@ColorInt playDrawableColor: Int?) {
    // As with the pause tint, this has no effect unless a play drawable is already set.
    if (playDrawableColor != null) {
        (playDrawable ?: return).color(
            playDrawableColor
        )
    }
}


@BindingAdapter("android:stopDrawable")
fun AIMPlayAndProgressButton.setStopDrawable(stopDrawable: Drawable?) {
    setStopDrawable(stopDrawable)
}

@BindingAdapter("android:stopDrawableColor")
fun AIMPlayAndProgressButton.setStopDrawableColor(@ColorInt stopDrawableColor: Int?) {
    if (stopDrawableColor != null) {
        (stopDrawable ?: return).color(
            stopDrawableColor
        )
    }
}


/**
 * With requireAll = false any subset can be bound, and the unbound descriptions arrive as null.
 * The play text maps to pausableDescription and the pause text maps to nonPausableDescription.
 */
@BindingAdapter(
    "android:idleContentDescription",
    "android:playContentDescription",
    "android:pauseContentDescription",
    requireAll = false
)
fun AIMPlayAndProgressButton.setContentDescription(
    idleContentDescription: String?,
    playContentDescription: String?,
    pauseContentDescription: String?
) {
    setContentDescription(
        idleDescription = idleContentDescription,
        pausableDescription = playContentDescription,
        nonPausableDescription = pauseContentDescription
    )
}

@BindingAdapter("android:showDeterminateProgress")
fun AIMPlayAndProgressButton.setShowDeterminateProgesss(
    showDeterminateProgress: Boolean
) {
    setShowDeterminateProgress(showDeterminateProgress)
}

@BindingAdapter(
    "android:progress"
)
fun AIMPlayAndProgressButton.setProgress(
    progress: Int?
) {
    // A null progress resets the button to 0 rather than keeping its previous value.
    setProgress(progress ?: 0)
}

@BindingAdapter(
    "android:playbackState",
    "android:canPause",
    "android:canSeek",
    requireAll = false
)
fun AIMPlayAndProgressButton.setPlaybackState(
    newValue: PlaybackState?,
    canPause: Boolean?,
    canSeek: Boolean?,
) {
    // A null state becomes UNKNOWN. canPause and canSeek are forwarded as null when they are not
    // bound.
    setPlaybackState(newValue ?: PlaybackState.UNKNOWN, canPause, canSeek)
}

@BindingAdapter("android:hidePlayButtonWhenBuffering")
fun AIMPlayAndProgressButton.setHidePlayButtonWhenBuffering(
    hidePlayButtonWhenBuffering: Boolean
) {
    setHidePlayButtonWhenBuffering(hidePlayButtonWhenBuffering)
}
