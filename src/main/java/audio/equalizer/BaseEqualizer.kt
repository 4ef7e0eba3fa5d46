/*
 * An abstract base that combines equalizer control with receiving player events and adds a typed
 * config. It redeclares the interface members as abstract, so every concrete subclass must
 * implement all of them, including playerEventReceived.
 */
package audio.equalizer

import android.media.audiofx.Equalizer
import com.renvolia.framework.base.player.AIMPlayerEvent
import player.core.PlayerEventListener

abstract class BaseEqualizer<PConfig : EqualizerConfig> : EqualizerController, PlayerEventListener {
    /**
     * Typed by PConfig so each subclass can expose its own EqualizerConfig subtype without
     * casting.
     */
    abstract var config: PConfig
    abstract override fun addEqualizerListener(listener: EqualizerListener)
    abstract override fun clearDown()
    abstract override fun getBandLevel(equalizerBandIndex: Short): Short
    abstract override val currentEqualizer: Equalizer?
    abstract override val currentPreset: Short
    abstract override var isActive: Boolean
    abstract override fun playerEventReceived(event: AIMPlayerEvent)
    abstract override val isCurrentPresetCustom: Boolean
    abstract override fun removeEqualizerListener(listener: EqualizerListener)
    abstract override fun setBandLevel(bandIndex: Short, level: Short)
    abstract override fun usePreset(presetIndex: Short)

}
