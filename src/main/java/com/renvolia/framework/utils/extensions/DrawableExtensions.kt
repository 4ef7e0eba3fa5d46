@file:JvmName("DrawableExtensions")

package com.renvolia.framework.utils.extensions

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

/**
 * Tints the image's drawable with the colour (the action sheet rows use the station's primary
 * colour); a null colour leaves the drawable as it is.
 */
@BindingAdapter("drawableColor")
fun ImageView.setDrawableColor(@ColorInt color: Int?) {
    color?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
}
