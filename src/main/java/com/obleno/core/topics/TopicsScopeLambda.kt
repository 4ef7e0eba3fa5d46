/*
 * Adapts a block with a CoroutineScope receiver to a suspend function that takes the scope as an
 * argument.
 */
package com.obleno.core.topics

import kotlinx.coroutines.CoroutineScope

class TopicsScopeLambda(
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block.invoke(scope)
    }
}
