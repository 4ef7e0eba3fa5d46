/*
 * Data binding adapters that tint an AIMSwitch's thumb and track, each with a single colour.
 */
@file:JvmName("SwitchBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import androidx.databinding.BindingAdapter

/**
 * Tints the switch thumb; null keeps the theme's colour.
 */
@BindingAdapter("thumbColor")
fun AIMSwitch.setThumbColor(color: Int?) {
    // ColorStateList.valueOf gives the same colour in every state: checked or not, enabled or not.
    if (color != null) thumbTintList = ColorStateList.valueOf(color)
}

/**
 * Tints the switch track; null keeps the theme's colour.
 */
@BindingAdapter("trackColor")
fun AIMSwitch.setTrackColor(color: Int?) {
    if (color != null) trackTintList = ColorStateList.valueOf(color)
}
