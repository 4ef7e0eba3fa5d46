/*
 * Hands a new volume to the scheduler's change callback and then applies it, and unlike its
 * sibling actions it has no active check.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class VolumeChangedLambda(
    private val scheduler: AdBreakManager,
    private val volume: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            onVolumeChanged(volume)
            applyVolume(volume)
        }
    }
}
