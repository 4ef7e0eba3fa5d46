package com.renvolia.framework.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs [block] on the IO dispatcher inside [scope] and returns its result as a [Deferred]. Without
 * a scope the task is unstructured: nothing cancels it but its own handle.
 */
fun <T> ioTaskAsync(
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    block: suspend CoroutineScope.() -> T
): Deferred<T> = scope.async(Dispatchers.IO, block = block)

/**
 * Launches [block] on the IO dispatcher inside [scope], for work whose result is not needed.
 */
fun ioJob(
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(Dispatchers.IO, block = block)
