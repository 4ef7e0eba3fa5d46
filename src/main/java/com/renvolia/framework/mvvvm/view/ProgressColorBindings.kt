/*
 * Binding adapters for AIMProgressBar's color, as a String or an Int, and its indeterminate flag.
 * A null value returns early, so the bar keeps its current state.
 */
@file:JvmName("ProgressColorBindings")

package com.renvolia.framework.mvvvm.view

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("android:color")
fun AIMProgressBar.setColor(color: String?) {
    if (color == null) return
    setColor(color.toColor())
}

@BindingAdapter("android:indeterminate")
fun AIMProgressBar.setIndeterminate(indeterminate: Boolean?) {
    if (indeterminate == null) return
    isIndeterminate = indeterminate
}

@BindingAdapter("android:color")
fun AIMProgressBar.setColor(@ColorInt color: Int?) {
    if (color == null) return
    // Only the indeterminate drawable is tinted, so the determinate progress drawable keeps its
    // own color.
    DrawableCompat.setTint(indeterminateDrawable, color)
}
