/*
 * Wraps the detector's wearable lookup as a suspending function of a CoroutineScope, the shape a
 * coroutine builder accepts as its block.
 */
package com.obleno.interactivead.wearables

import detection.BaseDetector
import kotlinx.coroutines.CoroutineScope

/**
 * The block a detector launches on creation: it looks up the connected watches
 * ([loadConnectedWearables]), after which the detector may start detecting.
 */
internal class WearablesCollector(private val detector: BaseDetector) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detector.loadConnectedWearables()
    }
}
