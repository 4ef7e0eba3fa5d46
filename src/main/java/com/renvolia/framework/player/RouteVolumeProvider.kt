/*
 * Exposes a media route's volume as ten absolute levels and converts each level to route volume by
 * a fixed step.
 */
package com.renvolia.framework.player

import androidx.media.VolumeProviderCompat
import androidx.mediarouter.media.MediaRouter

class RouteVolumeProvider(
    private var routeInfo: MediaRouter.RouteInfo
) : VolumeProviderCompat(VOLUME_CONTROL_ABSOLUTE, STEPS, 0) {

    companion object {
        const val STEPS = 10
    }

    /**
     * Uses integer division: a route maximum of 25 gives a step of 2, so level 10 requests 20.
     */
    private var volumeStep = routeInfo.volumeMax / STEPS

    override fun onAdjustVolume(direction: Int) {
        // direction is added as a level count, clamped to 0 to STEPS.
        val newVol = (currentVolume + direction).coerceIn(0, STEPS)
        routeInfo.requestSetVolume(volumeStep * newVol)
        currentVolume = newVol
    }

    override fun onSetVolumeTo(newVol: Int) {
        routeInfo.requestSetVolume(volumeStep * newVol)
        currentVolume = newVol
    }
}
