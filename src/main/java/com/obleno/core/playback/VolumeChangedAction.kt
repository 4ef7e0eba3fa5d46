package com.obleno.core.playback

import ad.manager.AdManager

/** Reports the volume change, then applies the volume. */
internal fun volumeChangedAction(adPlayer: AdManager, volume: Float) {
    // Listeners are told of the new volume before it is applied.
    adPlayer.onVolumeChanged(volume)
    adPlayer.setVolume(volume)
}
