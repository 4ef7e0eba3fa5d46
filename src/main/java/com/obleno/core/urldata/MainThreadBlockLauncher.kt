/*
 * Runs the stored block on the main thread via withContext and a dispatcher wrapping a main-Looper
 * Handler, then resumes the caller's context with the block's result.
 */
package com.obleno.core.urldata

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal class MainThreadBlockLauncher<T>(
    private val block: suspend CoroutineScope.() -> T
) : suspend (CoroutineScope) -> T {
    override suspend operator fun invoke(scope: CoroutineScope): T {
        return withContext(Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher")) {
            block()
        }
    }
}
