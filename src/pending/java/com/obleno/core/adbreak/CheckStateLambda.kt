/*
 * Runs the scheduler's state check, but only while the scheduler reports itself active.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class CheckStateLambda(private val scheduler: AdBreakManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            if (isActive) {
                checkState()
            }
        }
    }
}
