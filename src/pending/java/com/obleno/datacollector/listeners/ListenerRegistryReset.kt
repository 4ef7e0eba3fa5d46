/*
 * When invoked, releases each weak listener's referent held by the registry through
 * EventDispatcher.
 */
package com.obleno.datacollector.listeners

import o5.EventDispatcher
import o5.ListenerRegistry

internal class ListenerRegistryReset(
    private val registry: ListenerRegistry,
) : Function0<Unit> {
    override operator fun invoke() {
        // Collected listeners give null from get(), and release is called with that null too.
        registry.listeners.forEach { weakListener ->
            EventDispatcher.release(weakListener.get())
        }
    }
}
