/*
 * Runs a suspend block on the Android main thread: run switches to a dispatcher over the main
 * looper, then hands the new scope to ScopeBlockRunnerAlt.
 */
package com.obleno.core.urldata

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainThreadBlockRunner<T>(private val block: suspend (scope: CoroutineScope) -> T) : suspend (CoroutineScope) -> T {
    /**
     * The scope passed in here is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): T = run()

    suspend fun run(): T {
        val dispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher")
        return withContext(dispatcher) {
            ScopeBlockRunnerAlt(block).run(this)
        }
    }
}
