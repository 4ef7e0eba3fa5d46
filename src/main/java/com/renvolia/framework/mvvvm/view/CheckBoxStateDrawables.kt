/*
 * Data binding adapter that builds a two-state StateListDrawable for a CompoundButton's button.
 * The checked entry goes in first because a StateListDrawable picks the first entry whose states
 * match, and the empty state set after it matches every state.
 */
@file:JvmName("CheckBoxStateDrawables")

package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.CompoundButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

/**
 * Sets the check box button to [checkedDrawable] when checked and [uncheckedDrawable] otherwise,
 * each tinted with its colour when one is given. Without both drawables the button stays as it is.
 */
@BindingAdapter(value = ["checkedDrawable", "uncheckedDrawable", "checkedColor", "uncheckedColor"], requireAll = false)
fun setCheckBoxStateListDrawable(checkBox: CompoundButton,
                                 checkedDrawable: Drawable?,
                                 uncheckedDrawable: Drawable?,
                                 checkedColor: Int?,
                                 uncheckedColor: Int?) {
    // With requireAll false, unbound attributes arrive as null; both drawables are needed to build
    // the two states.
    if (checkedDrawable == null || uncheckedDrawable == null) return
    val states = StateListDrawable()
    states.addState(intArrayOf(android.R.attr.state_checked), tinted(checkedDrawable, checkedColor))
    states.addState(intArrayOf(), tinted(uncheckedDrawable, uncheckedColor))
    checkBox.buttonDrawable = states
}

/** A tinted copy, so the shared drawable from resources keeps its own colour. */
private fun tinted(drawable: Drawable, color: Int?): Drawable {
    // Without a colour the drawable is returned as it is, neither mutated nor wrapped.
    if (color == null) return drawable
    // mutate gives this drawable its own state, so the tint below stays off other drawables loaded
    // from the same resource.
    val copy = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTint(copy, color)
    return copy
}
