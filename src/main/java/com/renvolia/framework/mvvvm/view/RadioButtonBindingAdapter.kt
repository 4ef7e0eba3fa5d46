/*
 * Binding adapters for AIMRadioButton's button tint, text color and text size. Each color
 * attribute has a String overload and an Int overload, and the String forms convert with toColor.
 * A pair of colors is applied only when both values are present.
 */
@file:JvmName("RadioButtonBindingAdapter")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("android:buttonTintList")
fun AIMRadioButton.setButtonTintList(
    selectedButtonColor: String?,
    defaultButtonColor: String?
) {
    if (selectedButtonColor != null && defaultButtonColor != null)
        setButtonTintList(selectedButtonColor.toColor(), defaultButtonColor.toColor())
}

@BindingAdapter("android:textColor")
fun AIMRadioButton.setTextColor(textColor: String?) {
    if (textColor != null)
        setTextColor(textColor.toColor())
}

@BindingAdapter("android:textColorSelector")
fun AIMRadioButton.setTextColorSelector(
    @ColorInt selectedTextColor: Int?,
    @ColorInt defaultTextColor: Int?
) {
    if (selectedTextColor != null && defaultTextColor != null)
        // The pressed state gets the selected color and every other state gets the default. The
        // empty state set matches everything, so it has to come last.
        setTextColor(ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        ), intArrayOf(selectedTextColor, defaultTextColor)))
}

@BindingAdapter("android:textSizeSP")
fun AIMRadioButton.setTextSizeSP(size: Float?) {
    // A null size becomes 0sp rather than leaving the size unchanged.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}

@BindingAdapter("android:buttonTintList")
fun AIMRadioButton.setButtonTintList(
    @ColorInt selectedButtonColor: Int?,
    @ColorInt defaultButtonColor: Int?
) {
    if (selectedButtonColor != null && defaultButtonColor != null)
        // A negative state attribute means the state is absent. So the first entry matches
        // unchecked buttons and gets the default color, and the second matches checked buttons and
        // gets the selected color.
        supportButtonTintList = ColorStateList(arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        ), intArrayOf(defaultButtonColor, selectedButtonColor))
}

@BindingAdapter("android:textColorSelector")
fun AIMRadioButton.setTextColorSelector(
    selectedTextColor: String?,
    defaultTextColor: String?
) {
    // A null string stays null here. The Int overload then ignores the call unless both colors
    // converted.
    setTextColorSelector(selectedTextColor?.toColor(), defaultTextColor?.toColor())
}
