@file:JvmName("TextViewBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

/**
 * Sets the base text colour to [defaultTextColor] and the
 * pressed highlight to [selectedTextColor].
 * @param selectedTextColor
 * @param defaultTextColor
 */
@BindingAdapter("android:setTextColorSelector", "android:setDefaultTextColor")
fun AimTextView.setTextColorSelector(selectedTextColor: Int?, defaultTextColor: Int?) {
    // Both colors are required; if either is missing, the current colors stay.
    if (selectedTextColor == null || defaultTextColor == null) return
    // Pressed comes first; the empty state set then catches every other state.
    setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(selectedTextColor, defaultTextColor)))
}

/**
 * Set simple [android.widget.TextView] text sizes.
 *
 * @param size
 */
@BindingAdapter("android:setTextSizeSP")
fun AimTextView.setTextSizeSP(size: Float?) {
    // Null gives a size of 0sp rather than keeping the current size.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}

/**
 * Sets the base text [defaultColor] and the
 * pressed highlight to [selectedColor].
 * @param selectedColor
 * @param defaultColor
 */
@BindingAdapter("android:setTextColorSelector", "android:setDefaultTextColor")
fun AimTextView.setTextColorSelector(selectedColor: String?, defaultColor: String?) {
    // A null string becomes null, so the check in the Int overload applies.
    setTextColorSelector(selectedColor?.toColor(), defaultColor?.toColor())
}
