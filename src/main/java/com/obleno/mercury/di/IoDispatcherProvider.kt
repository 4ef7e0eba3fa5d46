/*
 * Exposes Dispatchers.IO through a zero-argument function, so callers obtain the IO dispatcher by
 * invoking this object.
 */
package com.obleno.mercury.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Provides the IO dispatcher. */
object IoDispatcherProvider : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher {

        return Dispatchers.IO
    }
}
