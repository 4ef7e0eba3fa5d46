@file:JvmName("FloatingActionButtonBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import androidx.databinding.BindingAdapter
import app.imageutil.color
import com.renvolia.framework.utils.extensions.toColor

/**
 * Alters the color for the button
 * @param color
 */
@BindingAdapter("android:backgroundTintList")
fun AIMFloatingActionButton.setBackgroundTintList(color: String?) =
        setBackgroundTintList(color?.toColor())

/**
 * Alters the color of the button's image
 * @param color
 */
@BindingAdapter("android:imageColor")
fun AIMFloatingActionButton.setImageColor(color: Int?) {
    // Null keeps the current image color.
    if (color == null) return
    val icon = drawable
    // The recoloured drawable is set back on the button so the change is shown.
    setImageDrawable(icon.color(color))
}

/**
 * Alters the color for the button
 * @param color
 */
@BindingAdapter("android:backgroundTintList")
fun AIMFloatingActionButton.setBackgroundTintList(color: Int?) {
    if (color == null) return
    // One color is used for every state.
    backgroundTintList = ColorStateList.valueOf(color)
}
