/*
 * Data-binding adapters that let layouts set an AIMEqualizerBar's band, dB level and seek-bar
 * callback as XML attributes. The first two forward directly to the view's setters. The third
 * converts seek-bar progress back into decibels using the range and minDB that setDB last stored.
 */
@file:JvmName("AIMEqualizerBarKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt

@Suppress("unused")
@BindingAdapter(value = ["decibels", "maxDecibels", "minDecibels"], requireAll = true)
fun setCurrentDB(bar: AIMEqualizerBar, dB: Int?, maxDB: Int?, minDB: Int?) {
    bar.setDB(dB,
              maxDB,
              minDB)
}

@Suppress("unused")
@BindingAdapter(value = ["frequencyBand"], requireAll = true)
fun setFrequencyBand(bar: AIMEqualizerBar, frequencyBand: Int?) {
    bar.setFrequencyBand(frequencyBand)
}

@Suppress("unused")
@BindingAdapter(value = ["seekBarListener"], requireAll = true)
fun setOnSeekBarChangeListener(bar: AIMEqualizerBar, progressChanged: AIMEqualizerBar.ValueChangeListener?) {
    // Progress is ignored until setDB has stored range and minDB. Example: range 24, min -12,
    // progress 63 gives 24 / 100 × 63 = 15.12, which rounds to 15, and adding -12 yields 3 dB.
    bar.setOnSeekBarChangeListener { progress ->
        bar.range?.let { range ->
            bar.minDB?.let { minDB ->
                val newValue = (range / 100.0f * progress).roundToInt() + minDB

                val currentDB = bar.dB
                // Only a changed value updates the label and notifies the listener, so a progress
                // that maps back to the current dB is not reported again.
                if (currentDB == null || newValue != currentDB) {
                    bar.binding.decibels = "${newValue}dB"
                    bar.dB = newValue
                    progressChanged?.onUserChangedValue(newValue)
                }
            }
        }
    }
}
