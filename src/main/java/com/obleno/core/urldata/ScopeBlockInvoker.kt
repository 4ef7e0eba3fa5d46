package com.obleno.core.urldata

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a suspending block that expects a [CoroutineScope] receiver.
 */
internal class ScopeBlockInvoker<T>(
    private val block: suspend CoroutineScope.() -> T
) {
    /**
     * The block's receiver is the scope handed in here, not the scope of the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope): T {
        return scope.block()
    }
}
