/*
 * Runs the optional action as a coroutine block; a null action does nothing.
 */
package com.obleno.core.topics

import kotlinx.coroutines.CoroutineScope

class TopicsCallbackLambda(
    private val action: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        action?.invoke()
    }
}
