/*
 * Contract for driving a platform Equalizer: switching it on or off, choosing presets, reading and
 * setting band levels, and registering change listeners.
 */
package audio.equalizer

import android.media.audiofx.Equalizer

interface EqualizerController {
    fun clearDown()
    var isActive: Boolean
    fun usePreset(presetIndex: Short)
    /**
     * Band indices and levels are Short, as in the platform Equalizer API.
     */
    fun setBandLevel(bandIndex: Short, level: Short)
    fun getBandLevel(equalizerBandIndex: Short): Short
    val currentEqualizer: Equalizer?
    val currentPreset: Short
    val isCurrentPresetCustom: Boolean
    fun addEqualizerListener(listener: EqualizerListener)
    fun removeEqualizerListener(listener: EqualizerListener)
}
