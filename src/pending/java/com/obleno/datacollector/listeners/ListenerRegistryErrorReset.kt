/*
 * Acts as an error handler that releases every registered weak listener's referent through
 * EventDispatcher, whatever the exception.
 */
package com.obleno.datacollector.listeners

import o5.EventDispatcher
import o5.ListenerRegistry

internal class ListenerRegistryErrorReset(
    private val registry: ListenerRegistry,
) : Function1<Exception, Unit> {
    override operator fun invoke(exception: Exception) {
        // get() yields null for listeners that are already collected, and those nulls are still
        // passed to release.
        registry.listeners.forEach { weakListener ->
            EventDispatcher.release(weakListener.get())
        }
    }
}
