/*
 * Adds a binding adapter that tints an ImageView; Java sees it as a static method of
 * DrawableExtensions.
 */
@file:JvmName("DrawableExtensions")

package com.renvolia.framework.utils.extensions

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

/**
 * Tints the view's image with the colour (the bindings set it after the drawable, so the new icon
 * takes it); a null colour removes the tint.
 */
@BindingAdapter("drawableColor")
fun ImageView.setDrawableColor(@ColorInt color: Int?) {
    // SRC_IN keeps the drawable's alpha and swaps its colour, so transparent parts stay
    // transparent.
    if (color != null) setColorFilter(color, PorterDuff.Mode.SRC_IN) else clearColorFilter()
}
