/*
 * Data binding adapter that adapts the framework SeekBar.OnSeekBarChangeListener to
 * AIMSeekBar.OnSeekChangeListener, forwarding only the start and the end of a drag.
 */
@file:JvmName("SeekBarBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.widget.SeekBar
import androidx.databinding.BindingAdapter

/**
 * Tells [listener] when the user starts dragging and which progress the user let go at; progress
 * set by the program is not reported. Null removes it.
 */
@BindingAdapter("seekChangeListener")
fun AIMSeekBar.setOnSeekBarChangeListener(listener: AIMSeekBar.OnSeekChangeListener?) {
    // This calls the SeekBar member of the same name, which wins over the extension, so it does
    // not recurse.
    setOnSeekBarChangeListener(if (listener == null) null else object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) = listener.onUserStartChangedSeekProgress()

        // Progress is read when the finger lifts: a drag from 10 to 40 reports 40 once.
        override fun onStopTrackingTouch(seekBar: SeekBar) = listener.onUserChangedSeekProgress(seekBar.progress)

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only the progress the user settles on is reported, in onStopTrackingTouch.
        }
    })
}
