/*
 * Acts as an error handler that, whatever exception it receives, releases each weak listener's
 * referent in the registry through EventDispatcher.
 */
package com.obleno.datacollector.listeners

import o5.EventDispatcher
import o5.ListenerRegistry

internal class ListenerRegistryErrorClear(
    private val registry: ListenerRegistry,
) : Function1<Exception, Unit> {
    override operator fun invoke(exception: Exception) {
        // A collected listener's get() is null, and release receives that null as it is.
        registry.listeners.forEach { weakListener ->
            EventDispatcher.release(weakListener.get())
        }
    }
}
