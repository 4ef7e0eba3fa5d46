@file:JvmName("ButtonBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

/**
 * Set simple [android.widget.Button] text sizes.
 *
 * @param size
 */
@BindingAdapter("android:setTextSizeSP")
fun AimButton.setTextSizeSP(size: Float?) {
    // Null gives a size of 0sp, which hides the text rather than keeping the current size.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}

/**
 * Setup a text color for [android.widget.Button].
 * @param color
 */
@BindingAdapter("android:setTextColor")
fun AimButton.setTextColor(color: Int?) {
    // Null keeps the current color.
    color?.let { setTextColor(color) }
}

/**
 * Sets the base text colour to [defaultTextColor] and the
 * pressed highlight to [selectedTextColor].
 * @param selectedTextColor
 * @param defaultTextColor
 */
@BindingAdapter("android:setTextColorSelector", "android:setDefaultTextColor")
fun AimButton.setTextColorSelector(selectedTextColor: Int?, defaultTextColor: Int?) {
    // Both colors are required; if either is missing, the current colors stay.
    if (selectedTextColor == null || defaultTextColor == null) return
    // State order matters: pressed is listed first, and the empty set matches every other state,
    // e.g. pressed shows the selected color, otherwise the default.
    setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(selectedTextColor, defaultTextColor)))
}

/**
 * Setup a text color for [android.widget.Button].
 * @param color
 */
@BindingAdapter("android:setTextColor")
fun AimButton.setTextColor(color: String?) {
    color?.let { setTextColor(it.toColor()) }
}

/**
 * Sets the base text [defaultColor] and the
 * pressed highlight to [selectedColor].
 * @param selectedColor
 * @param defaultColor
 */
@BindingAdapter("android:setTextColorSelector", "android:setDefaultTextColor")
fun AimButton.setTextColorSelector(selectedColor: String?, defaultColor: String?) {
    // A null or missing string becomes null here, so the check in the Int overload applies.
    setTextColorSelector(selectedColor?.toColor(), defaultColor?.toColor())
}
