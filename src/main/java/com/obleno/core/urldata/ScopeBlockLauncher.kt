/*
 * Calls the stored block with the passed scope as receiver, in the caller's context.
 */
package com.obleno.core.urldata

import kotlinx.coroutines.CoroutineScope

internal class ScopeBlockLauncher<T>(
    private val block: suspend CoroutineScope.() -> T
) : suspend (CoroutineScope) -> T {
    override suspend operator fun invoke(scope: CoroutineScope): T {
        return block(scope)
    }
}
