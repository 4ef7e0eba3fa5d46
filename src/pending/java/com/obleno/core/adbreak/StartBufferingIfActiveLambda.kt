/*
 * Starts buffering for the current ad while the scheduler is active and currentIndex is not -1,
 * and records no event type or notification.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class StartBufferingIfActiveLambda(private val scheduler: AdBreakManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            if (isActive && currentIndex != -1) {
                bufferController?.startBuffering()
            }
        }
    }
}
