@file:JvmName("HorizontalProgressBindingsKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

/**
 * Changes the progress position in a [AIMHorizontalProgressPanel].
 * @param value
 */
@BindingAdapter("android:progress")
fun AIMHorizontalProgressPanel.setProgress(value: Int) {
    // Skips the call when the value is unchanged, avoiding redundant updates.
    if (progress != value) progress = value
}
