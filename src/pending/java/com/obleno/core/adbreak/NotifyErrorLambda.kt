/*
 * Sends the error message given at construction to the scheduler, and does nothing once the
 * scheduler is no longer active.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class NotifyErrorLambda(
    private val scheduler: AdBreakManager,
    private val errorMessage: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            if (isActive) {
                notifyError(errorMessage, null)
            }
        }
    }
}
