/*
 * Wraps a suspend block as a callable function type; invoke and run both pass the caller's scope
 * straight through.
 */
package com.obleno.core.urldata

import kotlinx.coroutines.CoroutineScope

class ScopeBlockRunner<T>(private val block: suspend (scope: CoroutineScope) -> T) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = run(scope)

    suspend fun run(scope: CoroutineScope): T {
        return block(scope)
    }
}
