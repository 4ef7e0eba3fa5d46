@file:JvmName("VerticalProgressBindingsKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

/**
 * Sets the progress of the [AIMVerticalProgressPanel] when it has changed.
 * A null value is treated as 0.
 *
 * @param newValue
 */
@BindingAdapter("android:progress")
fun AIMVerticalProgressPanel.setPanelProgress(newValue: Float?) {
    // Compares before setting so an unchanged value does not redraw the panel.
    val value = newValue ?: 0f
    if (progress != value) {
        progress = value
    }
}
