/*
 * Callbacks for equalizer changes: activation, band value, a new Equalizer instance and preset
 * selection.
 */
package audio.equalizer

import android.media.audiofx.Equalizer

interface EqualizerListener {
    fun onActiveChange(active: Boolean)
    fun onBandValueChanged(presetName: String, bandIndex: Int, value: Int)
    fun onNewEqualizer(equalizer: Equalizer)
    fun onPresetSelected(presetName: String, presetIndex: Int)
}
